// Stand-in for the AdColony SDK's signals listener (shrunk name r_2).
package com.adcolony.sdk;

public abstract class r_2 {
    public abstract void onFailure();

    public abstract void onSuccess(String signals);
}
