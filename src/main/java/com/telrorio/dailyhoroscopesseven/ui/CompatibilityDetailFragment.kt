/*
 * Shows how well two zodiac signs match: onCreate reads the two sign numbers from the fragment
 * arguments, the view picks one of two layouts by a remote config flag and sizes the text from the
 * saved setting, and onViewCreated sets both sign images and fetches the text. A fetch runs at
 * start only when a network is reported; otherwise the offline card is shown, and the refresh
 * image retries regardless. Every fetch goes through loadCompatibilityText on lifecycleScope,
 * which switches between the text and the offline card by the result.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.clicks.BaseAdFragment
import app.clicks.ScreenClickListener
import com.telrorio.dailyhoroscopesseven.R
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSettings
import com.telrorio.dailyhoroscopesseven.data.HoroscopeUtils
import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService
import i6.RemoteConfigManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class CompatibilityDetailFragment : BaseAdFragment() {

    /**
     * Null until onCreate finds arguments; Bundle.getInt returns 0 for a missing key, so an absent
     * key reads as 0, which is Aries.
     */
    private var sign1: Int? = null
    private var sign2: Int? = null
    val horoscopeService  by inject<HoroscopeService>()


    private lateinit var sign1View: ImageView
    private lateinit var sign2View: ImageView
    private lateinit var compatibilityTextView: TextView
    private lateinit var back: View
    private lateinit var noInternet: View
    lateinit var nativeAdContainer: FrameLayout

    private fun isNetworkAvailable(): Boolean {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // With no active network this is null, which counts as offline.
        return activeNetwork?.isConnectedOrConnecting ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sign1 = it.getInt("sign1")
            sign2 = it.getInt("sign2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = when (RemoteConfigManager.getInstance().getString("design_variant")) {
            "new" -> {
                inflater.inflate(R.layout.new_fragment_compatibility_detail, container, false)
            }

            else -> {
                inflater.inflate(R.layout.fragment_compatibility_detail, container, false)
            }
        }
        sign1View = view.findViewById(R.id.compatibility_sign_1)
        sign2View = view.findViewById(R.id.compatibility_sign_2)
        compatibilityTextView = view.findViewById(R.id.compatibility_text)
        val settings = HoroscopeSettings(requireContext())
        // Each setting step adds 5 sp to a base of 14, so 0 gives 14 and 2 gives 24.
        compatibilityTextView.textSize = 14 + settings.textSize * 5f
        back = view.findViewById(R.id.button_back)
        noInternet = view.findViewById(R.id.no_internet_card)
        nativeAdContainer = view.findViewById(R.id.native_ad)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sign1View.setImageResource(HoroscopeUtils.drawableByNumber(sign1))
        sign2View.setImageResource(HoroscopeUtils.drawableByNumber(sign2))
        back.setOnClickListener(ScreenClickListener(this, 0))
        val refreshImg = view.findViewById<View>(R.id.refresh_img)
        // Checked once here, so a later loss of connection is noticed only when a fetch fails.
        if (!isNetworkAvailable()) {

            compatibilityTextView.visibility = View.GONE
            noInternet.visibility = View.VISIBLE
        } else {
            // Load compatibility text
            lifecycleScope.launch {
                loadCompatibilityText()
            }
        }
        refreshImg.setOnClickListener {
            lifecycleScope.launch {
                loadCompatibilityText()
            }
        }
    }

    /**
     * Each call sets the visibility of both views, so overlapping calls from repeated refresh taps
     * leave the state of whichever finishes last.
     */
    private suspend fun loadCompatibilityText() {
        // The arguments count from Aries = 0 (drawableByNumber's); the service counts from Aries = 1
        // (sign.ordinal), as in every other call. A failed fetch shows the offline card.
        val compatibility = try {
            // The !! checks sit inside the try, so missing arguments end in the offline card
            // rather than a crash.
            horoscopeService.getCompatibility(sign1!! + 1, sign2!! + 1)
        } catch (e: Exception) {
            compatibilityTextView.visibility = View.GONE
            noInternet.visibility = View.VISIBLE
            return
        }
        // Clears an offline card left by the start check or by an earlier failure.
        noInternet.visibility = View.GONE
        compatibilityTextView.visibility = View.VISIBLE
        compatibilityTextView.text = compatibility.description
    }
}
