// Stand-in for the myTarget SDK's reward (shrunk name t7.c_2), handed to the rewarded ad's listener.
package t7;

public final class c_2 {
}
