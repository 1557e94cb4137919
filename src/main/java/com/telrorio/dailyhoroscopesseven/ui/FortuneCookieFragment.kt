/*
 * Runs one of two reveal games, chosen by the game argument: a cookie whose advice comes from a
 * local string array, or a clam whose text is fetched from HoroscopeService. onCreate reads the
 * argument. onCreateView picks the layout by design_variant and binds the views. onViewCreated
 * sets the title and images, starts loading the advice and wires the tap. A tap goes through an
 * interstitial and then CookieCrackAction, which shows whatever advice has arrived by then.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.clicks.BaseAdFragment
import com.telrorio.dailyhoroscopesseven.R
import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService
import i6.RemoteConfigManager
import kotlin.random.Random
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

// --- Fragment ---
class FortuneCookieFragment : BaseAdFragment() {
    /**
     * A null game, or a value other than cookie or shell, keeps the layout's default title and
     * images and leaves advice empty.
     */
    var game: String? = null
    lateinit var backButton: View
    lateinit var titleText: TextView
    lateinit var cookieImage: ImageView
    lateinit var tapShow: View
    lateinit var cookieCrackedImage: ImageView
    lateinit var adviceContainer: View
    lateinit var adviceText: TextView

    // Native Ad Container
    lateinit var nativeAdContainer: FrameLayout
    /**
     * Stays empty until the coroutine below finishes, so an early tap shows empty text; a pearl
     * that fails to load leaves it empty.
     */
    var advice: String = ""

    /**
     * Resolved lazily by Koin, so the service is first fetched only when the shell branch calls
     * it.
     */
    private val horoscopeService: HoroscopeService by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { game = it.getString("game") }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val designVariant = RemoteConfigManager.getInstance().getString("design_variant");

        // Any value other than exactly new falls back to fragment_cookie, and both layouts must
        // contain every id bound below.
        val layoutRes =
            if (designVariant == "new") R.layout.fragment_cookie_new else R.layout.fragment_cookie

        val view = inflater.inflate(layoutRes, container, false)

        backButton = view.findViewById(R.id.button_back)
        titleText = view.findViewById(R.id.frag_title)
        cookieImage = view.findViewById(R.id.cookie)
        cookieCrackedImage = view.findViewById(R.id.cookie_cracked)
        tapShow = view.findViewById(R.id.tap_show)
        adviceContainer = view.findViewById(R.id.advise_container)
        adviceText = view.findViewById(R.id.cookie_advise)

        nativeAdContainer = view.findViewById(R.id.native_ad)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        backButton.setOnClickListener {
            showInterstitialAndNavigate(R.id.action_fortuneCookieFragment_to_navFragment)
        }

        if (game == "cookie") {
            titleText.text = getString(R.string.cookie_label)
            cookieImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ai_generated_fortune_cookie
                )
            )
            cookieCrackedImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ai_generated_fortune_shell_clam
                )
            )
        } else if (game == "shell") {
            titleText.text = getString(R.string.sakral_pearl_label)
            cookieImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_clam_closed
                )
            )
            cookieCrackedImage.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_clam_open
                )
            )
        }

        // lifecycleScope belongs to the fragment rather than its view, so this load is cancelled
        // only when the fragment itself is destroyed.
        lifecycleScope.launch {
            if (game == "cookie") {
                // random() picks one entry uniformly and would throw NoSuchElementException on an
                // empty array.
                advice = resources.getStringArray(R.array.cookie_answers).random()
            } else if (game == "shell") {
                // nextInt(36) gives 0 through 35, sent as a decimal string; for example, a roll of
                // 7 requests 7.
                val randomPearlNumber =
                    Random.nextInt(36).toString()

                // FETCH PEARL DATA
                val pearl = try {
                    horoscopeService.getPearl(randomPearlNumber)
                } catch (e: Exception) {
                    // Any exception ends the coroutine without an error being shown and leaves
                    // advice unchanged.
                    return@launch
                }
                // lifecycleScope resumes on the main thread, so this write and the tap handler's
                // read happen on the same thread.
                advice = pearl.description
            }
        }

        // The action reads advice only when invoked, so a value loaded after this line is still
        // shown.
        val cookieCrackAction = CookieCrackAction(this)
        tapShow.setOnClickListener {
            // The reveal is handed to showInterstitialAndPerformAction as a block instead of
            // running directly on the tap.
            showInterstitialAndPerformAction { cookieCrackAction.invoke() }
        }
    }

}
