// Stand-in for a myTarget SDK internal (obfuscated n9_2): b sets whether its view is visible.
package com.my.target;

public class n9_2 {
    public boolean visible;

    public void b(boolean visible) {
        this.visible = visible;
    }
}
