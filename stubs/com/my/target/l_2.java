// Stand-in for a myTarget player under its shrunk name (l_2): b_2 is told when it becomes active or not, or
// receives a load result with its error; each class that implements it handles one of the two.
package com.my.target;

public class l_2 {
    public interface b_2 {
        default void a(boolean active) {
        }

        default void a(o_2 result, String error) {
        }
    }
}
