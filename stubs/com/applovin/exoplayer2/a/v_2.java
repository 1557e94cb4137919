// Stand-in for a merged lambda class in the AppLovin SDK's package (obfuscated v_2): with kind 5 it is the
// in-app messaging impression log that runs once the installation id is known.
package com.applovin.exoplayer2.a;

import com.google.android.gms.tasks.OnSuccessListener;

public class v_2 implements OnSuccessListener<Object> {
    private final Object owner;
    private final Object payload;

    /**
     * kind is ignored; every instance makes the same call.
     */
    public v_2(Object owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onSuccess(Object installationId) {
        ((app.cache.p0_2) owner).a((y5.i_2) payload, (String) installationId);
    }
}
