/*
 * Shows the genie or magic-ball answer screen for the game named in the fragment's arguments.
 * onCreate reads the game type, and onCreateView picks a layout from the remote-config design
 * variant and binds its views into public lateinit fields. ShowAnswerAction and
 * AnswerAnimationListener read and write those fields, so they work only after onCreateView has
 * run. onViewCreated makes the second image and the answer container fully transparent so a later
 * fade can reveal them. It also fills in the texts and images for the game and passes the ask
 * button to FragmentClickListener.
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
import androidx.navigation.fragment.findNavController

import app.clicks.BaseAdFragment
import app.clicks.FragmentClickListener

import com.telrorio.dailyhoroscopesseven.R

import i6.RemoteConfigManager

class RandomAnswerFragment : BaseAdFragment() {

    /**
     * Filled from the "game" argument. Only "genie" and "magicball" pick content in onViewCreated.
     * ShowAnswerAction wraps the answer in a format string only for "genie".
     */
    var gameType: String? = null

    lateinit var image1: ImageView
    lateinit var image2: ImageView
    lateinit var title: TextView
    lateinit var gameDescription: TextView
    lateinit var randomText: TextView
    lateinit var randomContainer: View
    lateinit var askButton: View
    lateinit var back: View
    lateinit var nativeAdContainer: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            gameType = it.getString("game")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val designVariant = RemoteConfigManager.getInstance().getString("design_variant")

        // Only the exact value "new" selects the new layout; every other value, including a
        // missing key, falls back to the old one.
        val layoutId = if (designVariant == "new") {
            R.layout.fragment_random_answer_new
        } else {
            R.layout.fragment_random_answer_old
        }
        val view = inflater.inflate(layoutId, container, false)

        // Initialize views
        image1 = view.findViewById(R.id.image_random)
        // Both layouts must contain every one of these ids, because a missing view cannot be
        // assigned to these non-null fields.
        image2 = view.findViewById(R.id.image_random2)
        title = view.findViewById(R.id.random_title)
        gameDescription = view.findViewById(R.id.game_descr_text)
        randomContainer = view.findViewById(R.id.random_container)
        askButton = view.findViewById(R.id.askme_button)
        back = view.findViewById(R.id.button_back)
        randomText = view.findViewById(R.id.text_random)
        nativeAdContainer = view.findViewById(R.id.native_ad)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The back button pops this screen off the navigation stack instead of going to a fixed
        // destination.
        back.setOnClickListener { findNavController().navigateUp() }

        // These start at alpha 0 because ShowAnswerAction animates them from 0 to 1. Without this
        // they would already be visible before the user asks.
        image2.alpha = 0f
        randomContainer.alpha = 0f

        // Set game-specific content
        when (gameType) {
            "genie" -> {
                title.text = getString(R.string.genie_answer_title)
                gameDescription.text = "Think about your heart's desire"

                image1.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.star_active))
                image2.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.star_active))
            }
            "magicball" -> {
                title.text = getString(R.string.magicball_answer_title)
                gameDescription.text = "Ask a question that can be answered \nYes or no"

                image1.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.mistic_first)
                )
                image2.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.mistic_active)
                )
            }
        }

        // Use FragmentClickListener
        askButton.setOnClickListener(FragmentClickListener(this, 4))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
