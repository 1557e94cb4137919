// Stand-in for the Vungle SDK: the load callback (obfuscated w_2).
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface w_2 {
    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}
