// Stand-in for the Vungle SDK: an SDK error with its code (field c).
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;
    public static final int VUNGLE_NOT_INTIALIZED = 9;
    public static final int AD_UNABLE_TO_PLAY = 10;
    public static final int PLACEMENT_NOT_FOUND = 13;

    public final int c;

    public VungleException(int code) {
        super("Vungle error " + code);
        this.c = code;
    }

    public int getExceptionCode() {
        return c;
    }
}
