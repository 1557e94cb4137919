// Stand-in for the Pangle SDK: a banner ad, its view a labelled ad of the requested size (bid price
// 0.40 per 320x50 of its area); shown when the view is attached.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;
import android.widget.TextView;
import com.bytedance.sdk.openadsdk.api.PAGAd;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGBannerAd extends PAGAd {
    private final TextView view;
    private PAGBannerAdInteractionListener listener;

    private PAGBannerAd(String slotId, PAGBannerSize size) {
        // The bid is priced by area at 0.40 per 320x50: 728x90 gives 0.4 × 65520 / 16000 = 1.638,
        // whereas a real banner's price comes from its bid.
        super(slotId, 0.4 * size.width * size.height / (320 * 50));
        view = new TextView(PAGSdk.context());
        view.setText("Pangle " + size.width + "x" + size.height);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShowed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        answer(slotId, () -> listener.onAdLoaded(new PAGBannerAd(slotId, request.size)), listener::onError);
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        return view;
    }

    public void destroy() {
        listener = null;
    }
}
