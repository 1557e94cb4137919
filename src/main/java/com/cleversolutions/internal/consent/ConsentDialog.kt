/*
 * Shows a consent prompt as a bottom sheet on the current activity and passes the user's choice to
 * a ConsentTask posted on the worker handler. Each instance puts itself at the head of the core
 * activity listeners. When the activity changes, it dismisses the old sheet and posts run to the
 * main thread, which builds a new sheet through createDialog. If the activity is missing or
 * finishing, run instead dismisses the sheet and waits. A button tap, or any failure while
 * building, dismisses the sheet and posts a ConsentTask, and a failure counts as non-personalized.
 */
package com.cleversolutions.internal.consent

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.PaintDrawable
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatDialog
import com.applovin.sdk.R
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.basement.ChainedList
import com.cleversolutions.internal.services.ActivityListener
import com.cleversolutions.internal.services.CoreState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Holds a nullable activity; while it is null or finishing, run only dismisses and waits.
 */
class ConsentDialog(@JvmField var activity: Activity?) : View.OnClickListener, Runnable,
    ActivityListener {
    /**
     * The sheet currently shown; run replaces it on each rebuild and the callbacks dismiss it
     * before switching activity.
     */
    @JvmField
    var dialog: AppCompatDialog? = null

    init {
        val callbacks = CoreState.activityCallbacks.listeners
        // Removing first leaves this instance in the chain only once, now at its head.
        callbacks.remove(this)
        // Prepend this listener to the chain of activity listeners
        callbacks.head = ChainedList.Node(this, callbacks.head)
    }

    override fun onActivityChanged(activity: Activity) {
        // The old activity's sheet is closed before the new activity is bound and a fresh sheet is
        // built on the main thread.
        dialog?.dismiss()
        this.activity = activity
        AppExecutors.postOnMain(this)
    }

    override fun pruneActivities(activity: Activity) {
        // Only the tracked activity triggers a rerun, which dismisses the sheet if that activity
        // is finishing.
        if (activity == this.activity) {
            AppExecutors.postOnMain(this)
        }
    }

    /**
     * Padding is 5 dp converted to pixels, e.g. 10 px at density 2.0, and the icon sits at the
     * text's start edge, so it flips in right-to-left layouts.
     */
    fun addTextRow(dialogBody: ViewGroup, text: String, @DrawableRes iconId: Int) {
        dialogBody.addView(TextView(dialogBody.context)
            .apply {
                this.text = text
                setTextColor(Color.BLACK)
                compoundDrawablePadding =
                    (5 * dialogBody.context.resources.displayMetrics.density).toInt()
                setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
            })
    }

    @MainThread
    fun createDialog(context: Activity): AppCompatDialog {
        var dialog: AppCompatDialog
        try {
            // Check for exist BottomSheetDialog
            Class.forName("com.google.android.material.bottomsheet.BottomSheetDialog")
            dialog = BottomSheetDialog(context).apply {
                // The sheet cannot be cancelled or swiped away, so it closes only through the
                // buttons or this class's own dismiss calls.
                setCancelable(false)
                setDismissWithAnimation(true)
                setContentView(R.layout.cas_consent_layout)
                behavior.isHideable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } catch (e: Throwable) {
            dialog = ConsentSheetDialog(context).apply {
                setCancelable(false)
                dismissWithAnimation = true
                setContentView(R.layout.cas_consent_layout)
                behavior.isHideable = false
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        val typedValue = TypedValue()
        // The theme's colorPrimary tints the image, the link and the button, and the fixed RGB
        // value is used only when the theme lacks it.
        val themeHasColorPrimary =
            context.theme?.resolveAttribute(R.attr.colorPrimary, typedValue, true) == true
        val colorPrimary =
            if (themeHasColorPrimary) typedValue.data else Color.rgb(25, 118, 210)

        dialog.findViewById<ImageView>(R.id.image)?.setColorFilter(colorPrimary, PorterDuff.Mode.SRC_IN)

        dialog.findViewById<TextView>(R.id.label)?.apply {
            // Built as HTML so the privacy link can be tapped; the app's label opens the sentence,
            // and PRIVACY_POLICY_URL is used when no policy URL is configured.
            val consentText = StringBuilder()
                .append(context.packageManager.getApplicationLabel(context.applicationInfo))
                .append(" personalizes your advertising experience by showing you ads that our partners believe are more relevant and useful to you. ")
                .append("Refer to our ").append("<a href=\"")
                .apply {
                    if (CoreState.debugMode)
                        Log.d(TAG, "The consent flow have no link to App's Privacy policy. If you would like to present a link in consent dialog, then call\nCAS.buildManager().withConsentFlow(ConsentFlow().withPrivacyPolicy(\"url\")).create()")
                }
                .append(CoreState.privacy.privacyPolicyUrl ?: PRIVACY_POLICY_URL)
                .append("\">Privacy Policy</a>")
                .append(" for details.")
            // The fromHtml overload with flags exists only from API 24, so older versions use the
            // deprecated single-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text = Html.fromHtml(consentText.toString(), 32)
            } else {
                @Suppress("DEPRECATION")
                text = Html.fromHtml(consentText.toString())
            }
            // Without this movement method the anchor renders but does not open on tap.
            movementMethod = LinkMovementMethod.getInstance()
            setLinkTextColor(colorPrimary)
        }
        dialog.findViewById<Button>(R.id.personalized)?.apply {
            setOnClickListener(this@ConsentDialog)
            // With a theme color the button keeps its own shape and is only tinted; otherwise a
            // rounded fill replaces its background.
            if (themeHasColorPrimary) {
                backgroundTintList = ColorStateList.valueOf(colorPrimary)
            } else {
                val background = PaintDrawable(colorPrimary)
                background.setCornerRadius(100f)
                this.background = background
            }
            // White text goes on dark fills and black on light ones: pure blue (0,0,255) scores
            // 0.0722 with the pre-24 weights and gets white, and yellow (255,255,0) scores 0.9278
            // and gets black.
            setTextColor(
                if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Color.luminance(colorPrimary)
                    } else {
                        val red = Color.red(colorPrimary) / 255.0
                        val green = Color.green(colorPrimary) / 255.0
                        val blue = Color.blue(colorPrimary) / 255.0
                        (0.2126 * red + 0.7152 * green + 0.0722 * blue).toFloat()
                    } < 0.5
                ) Color.WHITE else Color.BLACK
            )
        }
        dialog.findViewById<TextView>(R.id.non_personalized)?.apply {
            setOnClickListener(this@ConsentDialog)
            // Under the ccpa regulation, the decline button and the third benefit row switch to
            // their sale-or-sharing wording.
            if (CoreState.privacy.regulation == "ccpa")
                text = resources.getText(R.string.text_consent_dialog_noneDoNotSell)
        }
        dialog.findViewById<LinearLayout>(R.id.list_benefits)?.apply {
            addTextRow(this, "You would like a personalized ad experience", R.drawable.cas_smile)
            addTextRow(this, "You help to keep our content free for everyone", R.drawable.cas_heart)
            if (CoreState.privacy.regulation == "ccpa")
                addTextRow(this, "You authorize the sale or sharing of device information", R.drawable.cas_access)
            else
                addTextRow(this, "You authorize the store or access to device information", R.drawable.cas_access)
        }

        dialog.show()
        return dialog
    }

    override fun onClick(view: View?) {
        view ?: return
        // Clicks from views other than the two buttons are ignored.
        val personalized = when (view.id) {
            R.id.personalized -> true
            R.id.non_personalized -> false
            else -> return
        }
        // Disabling the button stops a second tap from posting another ConsentTask before the
        // sheet closes.
        view.isEnabled = false
        dialog?.dismiss()
        AppExecutors.workerHandler
            .post(ConsentTask(this, personalized))
    }

    /**
     * Runs on the main thread whenever it is posted through postOnMain.
     */
    override fun run() {
        try {
            val activity = activity
            if (activity == null || activity.isFinishing) {
                dialog?.dismiss()
                if (CoreState.debugMode) {
                    Log.d(TAG, "The consent flow is waiting for the Activity.")
                }
            } else {
                dialog = createDialog(activity)
            }
        } catch (e: Throwable) {
            // A failure to build the sheet is treated as a non-personalized choice, so a
            // ConsentTask is still posted.
            Log.e(TAG, "Create GDPR dialog failed: " + e.javaClass.name, e)
            dialog?.dismiss()
            AppExecutors.workerHandler
                .post(ConsentTask(this, false))
        }
    }

    private companion object {
        const val TAG = "CAS"
        /**
         * Default link used in the consent text when no privacy policy URL is configured.
         */
        const val PRIVACY_POLICY_URL = "https://privacy.example/policy.html"
    }
}
