package com.telrorio.dailyhoroscopesseven.ui

import android.view.View

// Shows the card text and the second card, and hides the tap hint.
class RevealCardAction(private val fragment: CardOfDayFragment) : () -> Unit {
    /**
     * Only call this after onCreateView, since the lateinit views are unset before then.
     */
    override fun invoke() {
        fragment.cardTextColumn.visibility = View.VISIBLE
        fragment.card2.visibility = View.VISIBLE
        fragment.tapOpen.visibility = View.GONE
    }
}
