// Stand-in for Pangle's PAGBannerRequest: the type only.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
}
