// Stand-in for a myTarget player under its shrunk name (l_2): b_2 is told when it becomes active or not.
package com.my.target;

public class l_2 {
    public interface b_2 {
        void a(boolean active);
    }
}
