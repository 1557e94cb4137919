package com.cleversolutions.adapters.admob

import android.view.View
import android.view.ViewGroup
import com.cleversolutions.ads.mediation.ViewAdBase
import com.cleversolutions.basement.AppExecutors
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class AdMobNativeAgent(val adUnit: String,
                       val requestBuilder: AdRequest.Builder) : ViewAdBase(true) {

    var adView: NativeAdView? = null
    var loader: AdMobNativeListener? = null

    init {
        useCache = true
    }

    // Подготовка и запрос новой загрузки от платформы
    override fun onPrepare() {
        // Video starts muted. The options are rebuilt on every onPrepare call.
        val videoOption = VideoOptions.Builder().setStartMuted(true)
        val builder = NativeAdOptions.Builder().setVideoOptions(videoOption.build())
            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            // Несколько изображений запрашиваются только для размера MREC
            .setRequestMultipleImages(sizeType == 2)
        // Инициализация загрузчика
        AdMobNativeListener(this).let {
            // A new listener is created for each call, but it is assigned to loader only after
            // loadAd returns. A callback delivered during loadAd still sees the previous listener.
            val request = requestBuilder.build()
            val options = builder.build()
            AdLoader.Builder(context, adUnit)
                .withNativeAdOptions(options)
                .forNativeAd(it)
                .withAdListener(it)
                .build()
                .loadAd(request)
            loader = it
        }
    }

    // Функция вызывается, когда загрузчик загрузил рекламу, но без ошибок
    override fun onAdLoaded() {
        // view stays null when there is no loader or its nativeAd is null. Either case reports "Ad
        // not found" instead of success.
        val view = loader?.let { listener ->
            val context = context
            val size = adSize
            listener.nativeAd?.let { nativeAd ->
                nativeAd.setOnPaidEventListener(listener)
                // Заполняем шаблон нативной рекламы и переносим его вью в NativeAdView
                val template = com.cleversolutions.ads.nativead.NativeAdView(context)
                // The template is filled first, so the views read below are the ones it holds
                // after filling.
                template.populate(AdMobNativeAd(nativeAd), size)
                NativeAdView(context).apply {
                    // Устанавливаем размеры и положение вложенного вью в родительский контейнер
                    layoutParams = ViewGroup.LayoutParams(template.layoutParams)
                    template.headlineView?.let {
                        headlineView = it
                    }
                    template.bodyView?.let {
                        bodyView = it
                    }
                    // Throws ClassCastException if the template's media view is not an AdMob
                    // MediaView.
                    template.mediaView?.let {
                        mediaView = it as MediaView
                    }
                    template.callToActionView?.let {
                        callToActionView = it
                    }
                    template.iconView?.let {
                        iconView = it
                    }
                    template.advertiserView?.let {
                        advertiserView = it
                    }
                    template.storeView?.let {
                        storeView = it
                    }
                    template.priceView?.let {
                        priceView = it
                    }
                    template.starRatingView?.let {
                        starRatingView = it
                    }
                    // setNativeAd is called after every asset view is assigned, so the SDK gets
                    // the full set of views.
                    setNativeAd(nativeAd)
                    // The template keeps its own layout params. The NativeAdView only got a copy
                    // of them above.
                    addView(template, template.layoutParams)
                }
            }
        }
        adView = view
        if (view == null) postAction("Ad not found", 0, -1.0f)
        else super.onAdLoaded()
    }

    override fun doLoad() {
        postSetup()
    }

    // Получение view нативного шаблона для отображения рекламы в приложении
    override fun getAdView(): View? = adView

    /**
     * Null until a loaded ad with response info exists.
     */
    override val adapterVersion: String?
        get() = loader?.nativeAd?.responseInfo?.responseId

    /**
     * A fixed string, not queried from the SDK at runtime.
     */
    override fun getVersion(): String = "21.5.0"

    // Очищаем ссылки и уничтожаем рекламу
    override fun dispose() {
        super.dispose()
        // The listener's state is set to 1 before it is posted to the main thread. Clearing loader and
        // adView means a later onAdLoaded ends in "Ad not found".
        loader?.let {
            it.state = 1
            AppExecutors.postOnMain(it)
        }
        loader = null
        adView = null
    }
}
