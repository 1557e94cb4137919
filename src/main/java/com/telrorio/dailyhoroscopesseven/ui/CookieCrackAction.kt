/*
 * Swaps the fragment's closed image and tap hint for the opened image, then shows the advice
 * container with whatever advice the fragment holds when invoked.
 */
package com.telrorio.dailyhoroscopesseven.ui

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

class CookieCrackAction(private val fragment: FortuneCookieFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.cookieImage.isInvisible = true
        fragment.tapShow.isGone = true
        fragment.cookieCrackedImage.isVisible = true
        fragment.adviceText.isVisible = true
        fragment.adviceText.text = fragment.advice
        fragment.adviceContainer.isVisible = true
    }

}
