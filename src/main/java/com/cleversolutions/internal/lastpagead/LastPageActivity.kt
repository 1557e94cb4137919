/*
 * Shows a LastPageAdContent full screen, taking its agent from the JsonExceptions.lastPageAgent
 * slot that LastPageAgent.doShow fills before starting the activity. onCreate fills in the
 * headline, text and images, reports the show, and starts a CountdownTask that lowers secondsLeft
 * from 5. The close button, the legacy back press and the Android 13 back callback all close the
 * activity only once secondsLeft is below 1. close and onDestroy share the closed flag, so
 * setContentFlag and scheduleClosed reach the agent once, and the agent reference is then dropped.
 * Any other click reports an ad click and opens destinationUrl.
 */
package com.cleversolutions.internal.lastpagead

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.annotation.MainThread
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.cleversolutions.ads.LastPageAdContent
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.basement.HandlerTask
import com.cleversolutions.internal.StateNames
import com.cleversolutions.internal.services.CoreState
import java.lang.ref.WeakReference
import util.JsonExceptions

class LastPageActivity : Activity(), View.OnClickListener {

    // Agent handed over by LastPageAgent.doShow before the activity starts
    private var agent: LastPageAgent? = JsonExceptions.lastPageAgent
    private var destinationUrl = ""
    /**
     * Set by close or onDestroy. CountdownTask also reads it to stop ticking.
     */
    internal var closed = false
    internal var closeButton: Button? = null
    private var timer: HandlerTask? = null
    private var mainImage: ImageView? = null
    private var iconView: ImageView? = null
    /**
     * CountdownTask lowers this value. Below 1 it unlocks closing and switches the button to the
     * plain close title.
     */
    internal var secondsLeft = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.clever_ad_fullscreen)
            hideSystemBars()
            closeButton = findViewById<Button?>(R.id.unit_close)?.also {
                it.setOnClickListener(this)
            }
            val ad = agent?.content
            // Without content from the agent there is nothing to display, so the activity finishes
            // without reporting a show.
            if (ad == null) {
                finish()
                return
            }
            destinationUrl = ad.destinationURL
            findViewById<Button?>(R.id.unit_open_link)?.setOnClickListener(this)
            findViewById<TextView?>(R.id.unit_headline)?.text = ad.headline
            findViewById<TextView?>(R.id.unit_details)?.text = ad.adText
            agent?.onAdShown()
            loadImages(ad)

            // The first step runs one second after creation. The text is drawn here so the button
            // shows the starting 5 before that step.
            timer = AppExecutors.postOnMainDelayed(1000,
                CountdownTask(WeakReference(this)))
            try {
                updateCountdownText()
            } catch (e: Throwable) {
                Log.e("CAS", "Update timer failed: " + e.javaClass.name, e)
            }
            // From Android 13, back navigation arrives through this callback, and onBackPressed
            // then does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT
                ) { closeIfExpired() }
            }
        } catch (e: Throwable) {
            // A setup failure reports a failed show and clears the agent. The onDestroy that
            // follows finish then has no agent to notify.
            Log.e("CAS", "Last Page Ad Activity create failed: " + e.javaClass.name, e)
            agent?.showFailed("Last Page agent lost")
            agent = null
            finish()
        }
    }

    /**
     * Image errors are only logged, so the ad stays on screen with its text.
     */
    private fun loadImages(ad: LastPageAdContent) {
        try {
            mainImage = findViewById(R.id.unit_image)
            iconView = findViewById(R.id.unit_image_ico)
            if (ad.imageURL.isNotEmpty()) {
                mainImage?.let { StateNames.loadImage(it, Uri.parse(ad.imageURL)) }
            }
            if (ad.iconURL.isNotEmpty()) {
                // The elvis return leaves loadImages early if the icon view is absent from the
                // layout.
                StateNames.loadImage(iconView ?: return, Uri.parse(ad.iconURL))
            }
        } catch (t: Throwable) {
            Log.e("CAS", "Picasso load failed: " + t.javaClass.name, t)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // A swipe shows the system bars only for a moment. Hiding them again on every focus gain
        // keeps the ad full screen.
        if (hasFocus) {
            WindowCompat.getInsetsController(window, window.decorView)?.apply {
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                hide(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    override fun onDestroy() {
        // Handles a destroy that was not preceded by close, for example one started by the system.
        // The agent gets the same two notifications exactly once, and no finish call is needed.
        if (!closed) {
            closed = true
            timer?.cancel()
            agent?.setContentFlag()
            agent?.scheduleClosed()
            agent = null
        }
        // Image requests still pending for these views are cancelled on every destroy.
        mainImage?.let { CoreState.picasso?.cancelRequest(it) }
        iconView?.let { CoreState.picasso?.cancelRequest(it) }
        super.onDestroy()
    }

    override fun onBackPressed() {
        // On Android 13 and later back is handled by the registered OnBackInvokedCallback
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return
        closeIfExpired()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.unit_close) {
            closeIfExpired()
            return
        }
        // Any view other than the close button counts as the open-link button.
        if (destinationUrl.isEmpty()) {
            Log.w("CAS", "Last page Ad Click ad URL is empty")
            return
        }
        try {
            agent?.onAdClicked()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(destinationUrl)))
        } catch (t: Throwable) {
            Log.e("CAS", "Open url: " + t.javaClass.name, t)
        }
    }

    private fun closeIfExpired() {
        if (secondsLeft < 1) close()
    }

    fun close() {
        // The guard stops the agent from being notified twice when close runs and onDestroy
        // follows.
        if (closed) return
        closed = true
        timer?.cancel()
        agent?.setContentFlag()
        agent?.scheduleClosed()
        agent = null
        finish()
    }

    private fun hideSystemBars() {
        WindowCompat.getInsetsController(window, window.decorView)?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
        // From Android P, the layout extends into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.also {
                it.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    @MainThread
    internal fun updateCountdownText() {
        val button = closeButton ?: return
        // For example, secondsLeft 3 shows "3 | " followed by the close title. At 0 or below, only
        // the title shows.
        if (secondsLeft < 1) {
            button.text = resources.getText(R.string._cas_close_title)
        } else {
            button.text = "${secondsLeft} | ${resources.getText(R.string._cas_close_title)}"
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
