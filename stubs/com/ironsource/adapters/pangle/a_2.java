// Stand-in for the ironSource Pangle adapter's banner load listener (obfuscated a_2).
package com.ironsource.adapters.pangle;

public interface a_2 {
    void onLoad(String placementId, Object request);
}
