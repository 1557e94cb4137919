// Stand-in for the Vungle SDK: the config of a banner (obfuscated i_2): its size.
package com.vungle.warren;

public class i_2 {
    public final AdConfig.AdSize size;

    public i_2(AdConfig.AdSize size) {
        this.size = size;
    }
}
