/*
 * Shows a crush-measuring screen whose layout is chosen by the remote design_variant value.
 * measureCrush hides the inputs and button and shows a placeholder. It then waits two seconds for
 * a random temperature word and formats that word into the crush_template string. The back button
 * goes through an interstitial before navigating. The check button's clicks go to a
 * NavigationClickListener built from this fragment.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.clicks.BaseAdFragment
import app.clicks.NavigationClickListener
import com.telrorio.dailyhoroscopesseven.R
import i6.RemoteConfigManager
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// --- Fragment ---
class CrushFragment : BaseAdFragment() {

    /**
     * All view fields are assigned in onCreateView, and reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var backButton: View

    lateinit var yourNameInput: EditText
    lateinit var crushNameInput: EditText
    lateinit var checkButton: View
    lateinit var crushContainer: View
    lateinit var crushText: TextView
    lateinit var crushDescr: View

    // Native Ad Container
    lateinit var nativeAdContainer: FrameLayout

    suspend fun getCrushTemperature(): String {
        // The fixed pause keeps the Measuring placeholder on screen, and delay suspends instead of
        // blocking the thread.
        delay(2_000)
        // nextInt(5) yields 0 to 4, so each word has one chance in five; the else branch is there
        // only because when on an Int must be exhaustive.
        return when (Random.nextInt(5)) {
            0 -> "Freezing"
            1 -> "Cold"
            2 -> "Warm"
            3 -> "Hot"
            4 -> "Boiling"
            else -> ""
        }
    }

    /**
     * The view changes before the suspension run on the caller's thread, so this has to be called
     * from the main thread; only the final text is moved to Dispatchers.Main explicitly.
     */
    suspend fun measureCrush() {
        crushText.text = "Measuring..."
        crushContainer.isVisible = true
        checkButton.isGone = true
        yourNameInput.isGone = true
        crushNameInput.isGone = true
        crushDescr.isGone = true
        val temp = getCrushTemperature()
        // Example: a roll of 3 gives Hot, which is substituted into the crush_template resource.
        val crushMessage = getString(R.string.crush_template, temp)
        withContext(Dispatchers.Main) {
            runSafely { crushText.text = crushMessage }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val designVariant = RemoteConfigManager.getInstance().getString("design_variant");

        // Only the exact value new selects the new layout. Both layouts need every id bound below,
        // because each lookup is stored in a non-null field.
        val layoutRes =
            if (designVariant == "new") com.telrorio.dailyhoroscopesseven.R.layout.fragment_crush_new else com.telrorio.dailyhoroscopesseven.R.layout.fragment_crush
        val view = inflater.inflate(layoutRes, container, false)

        backButton = view.findViewById(R.id.button_back)

        yourNameInput = view.findViewById(R.id.your_name)
        crushNameInput = view.findViewById(R.id.crush_name)
        checkButton = view.findViewById(R.id.check_crush_button)
        crushContainer = view.findViewById(R.id.crush_container)
        crushText = view.findViewById(R.id.crush_text)
        crushDescr = view.findViewById(R.id.crush_descr)
        nativeAdContainer = view.findViewById(
            R.id.native_ad
        )

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        backButton.setOnClickListener { showInterstitialAndNavigate(R.id.action_crushFragment_to_navFragment) }

        // The names are checked first; the measurement runs as the block passed to the
        // rewarded-ad call, not directly on click.
        checkButton.setOnClickListener(NavigationClickListener(this, 1))
    }
}
