// Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): a loaded ad's extra info.
package com.bytedance.sdk.openadsdk.api;

import java.util.Map;

public interface PangleAd {
    Map<String, Object> getMediaExtraInfo();
}
