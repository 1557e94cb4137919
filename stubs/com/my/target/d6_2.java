// Stand-in for a myTarget player controller under its shrunk name (d6_2): b(controller, active) sets
// whether it is active.
package com.my.target;

public class d6_2 {
    public boolean active;

    public static void b(d6_2 controller, boolean active) {
        controller.active = active;
    }
}
