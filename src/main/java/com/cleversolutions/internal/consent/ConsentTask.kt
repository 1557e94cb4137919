/*
 * Finishes a consent dialog. The choice is recorded in the shared privacy state, the
 * consent-required flags are cleared in both the privacy settings and the consent manager, and the
 * dialog is detached. The sheet dialog class gives a plain dialog the members the consent flow
 * sets.
 */
package com.cleversolutions.internal.consent

import com.cleversolutions.internal.services.CoreState

/**
 * Applies the user's consent choice: 1 (accepted) for personalized ads, 2 (denied) otherwise,
 * and ends the dialog's activity tracking.
 */
class ConsentTask(private val dialog: ConsentDialog, private val personalized: Boolean) : Runnable {
    override fun run() {
        CoreState.privacy.consentStatus = if (personalized) 1 else 2
        CoreState.privacy.consentRequired = false
        CoreState.consentManager.consentRequired = false
        // Leaving the activity listeners and dropping its dialog reference stop this dialog from
        // getting further activity callbacks.
        CoreState.activityCallbacks.listeners.remove(dialog)
        dialog.dialog = null
    }
}

/**
 * Plain dialog used when the Material bottom sheet is missing, with the sheet members the consent
 * dialog sets.
 */
class ConsentSheetDialog(context: android.app.Activity) : androidx.appcompat.app.AppCompatDialog(context) {
    var dismissWithAnimation = false
    val behavior = Behavior()

    class Behavior {
        var isHideable = true
        var state = 0
    }
}
