/*
 * Each format has its own bit (1, 2, 4, 8), so several fit in one int; None adds no bit.
 */
package com.cleversolutions.ads

/**
 * Ad formats; code is the format's bit in the enabled-types mask.
 */
enum class AdType(val code: Int) {
    Banner(1), Interstitial(2), Rewarded(4), Native(8), None(0);

    fun toFlag(): Int = code
}
