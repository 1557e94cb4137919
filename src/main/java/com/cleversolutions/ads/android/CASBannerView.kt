package com.cleversolutions.ads.android

import android.content.Context
import android.util.AttributeSet
import com.cleversolutions.internal.impl.BannerViewImpl

/** The banner view apps place in layouts or code. */
class CASBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerViewImpl(context, attrs, defStyleAttr)
