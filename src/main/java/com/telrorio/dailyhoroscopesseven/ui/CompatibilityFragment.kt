/*
 * Lets the user pick two zodiac signs from a three-column grid for a compatibility check, then
 * moves on to the results step. A remote config string picks one of two layouts in onCreateView.
 * That method also stores the two sign slots, their blink animators and the back button in
 * lateinit fields that onViewCreated needs. Grid taps call selectSign, which writes the sign and
 * the next mode into the view model. The mode observer then makes the waiting slot blink, and once
 * both slots are filled it stops both blinks and calls showAdThen.
 */
package com.telrorio.dailyhoroscopesseven.ui

import signs.SignsAdapter
import adapter.SignSelectionListener
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.clicks.BaseAdFragment
import app.clicks.OpenCompatibilityResultsAction
import app.clicks.FragmentClickListener
import com.telrorio.dailyhoroscopesseven.R
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns
import i6.RemoteConfigManager
import app.binding.SignsBaseBinding
import app.binding.SignsFragmentBinding
import app.horoscope.vm.SignSelectionViewModel
import viewmodel.SignSelectionViewModelFactory

class CompatibilityFragment : BaseAdFragment(), SignSelectionListener {
    companion object {
        const val defaultValue = 0
    }

    // Fills the first sign, then the second; once both are chosen the selection ends.
    override fun selectSign(sign: HoroscopeSigns) {
        with(viewModel) {
            // newMode serves both as the value compared with mode and as the fallback result. For
            // example, in MODE_FIRST picking Leo sets selectedSign, and because previousSign is
            // still None the mode becomes MODE_SECOND. A second pick, Aries, goes to previousSign;
            // both are now set, so the mode becomes MODE_NONE. Any mode other than MODE_FIRST
            // writes previousSign.
            var newMode = SignSelectionViewModel.Mode.MODE_FIRST
            if (mode == newMode) {
                selectedSign = sign
                // postValue delivers the value to observers later on the main thread, while the
                // plain field is updated at once for the checks below.
                selectedSignLive.postValue(sign)
            } else {
                previousSign = sign
                previousSignLive.postValue(sign)
            }
            if (selectedSign != HoroscopeSigns.None && previousSign != HoroscopeSigns.None) {
                newMode = SignSelectionViewModel.Mode.MODE_NONE
            } else if (selectedSign != HoroscopeSigns.None) {
                newMode = SignSelectionViewModel.Mode.MODE_SECOND
            }
            mode = newMode
            // This posted mode is what drives the blink and navigation observer registered in
            // onViewCreated.
            modeLive.postValue(newMode)
        }
    }

    /**
     * The view model is scoped to this fragment and built by the factory on first access.
     */
    val viewModel: SignSelectionViewModel by viewModels {
        SignSelectionViewModelFactory()
    }

    /**
     * The lateinit view and animator fields are assigned in onCreateView, which runs before
     * onViewCreated reads them.
     */
    lateinit var back: View

    lateinit var sign1Animator: ObjectAnimator
    lateinit var sign2Animator: ObjectAnimator

    lateinit var sign1View: View
    lateinit var sign2View: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Any value other than "new", including an empty or missing one, falls back to
        // SignsFragmentBinding; both branches wire the same fields.
        val variant = RemoteConfigManager.getInstance().getString("design_variant")
        return when (variant) {
            "new" -> {
                val binding: SignsBaseBinding = SignsBaseBinding.inflate(inflater, container, false).apply {
                    setViewModel(this@CompatibilityFragment.viewModel)
                    // Data binding needs a lifecycle owner to observe the view model's LiveData
                    // from the layout.
                    lifecycleOwner = viewLifecycleOwner
                }
                binding.signsList.apply {
                    adapter = SignsAdapter(this@CompatibilityFragment)
                    layoutManager = GridLayoutManager(context, 3)
                }
                sign1View = binding.compatibilitySign1
                sign2View = binding.compatibilitySign2
                // Alpha goes 1 to 0 over 500 ms and then back, because of REVERSE mode, so each
                // slot blinks in a one second cycle until it is cancelled.
                sign1Animator = ObjectAnimator.ofFloat(sign1View, View.ALPHA, 1f, 0f)
                sign2Animator = ObjectAnimator.ofFloat(sign2View, View.ALPHA, 1f, 0f)

                sign1Animator.apply {
                    duration = 500
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
                sign2Animator.apply {
                    duration = 500
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
                back = binding.buttonBack
                binding.root
            }
            else -> {
                val binding: SignsFragmentBinding = SignsFragmentBinding.inflate(inflater, container, false).apply {
                    setViewModel(this@CompatibilityFragment.viewModel)
                    lifecycleOwner = viewLifecycleOwner
                }
                binding.signsList.apply {
                    adapter = SignsAdapter(this@CompatibilityFragment)
                    layoutManager = GridLayoutManager(context, 3)
                }
                sign1View = binding.compatibilitySign1
                sign2View = binding.compatibilitySign2
                sign1Animator = ObjectAnimator.ofFloat(sign1View, View.ALPHA, 1f, 0f)
                sign2Animator = ObjectAnimator.ofFloat(sign2View, View.ALPHA, 1f, 0f)

                sign1Animator.apply {
                    duration = 500
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
                sign2Animator.apply {
                    duration = 500
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
                back = binding.buttonBack
                binding.root
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, so they are dropped before a new view
        // can be created.
        signViewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        back.setOnClickListener(FragmentClickListener(this, 1))
        viewModel.modeLive.observe(viewLifecycleOwner) { mode ->
            when (mode) {
                SignSelectionViewModel.Mode.MODE_FIRST -> {
                    sign2View.alpha = 1f
                    // Cancelling leaves alpha at whatever value it had reached, which is why each
                    // idle slot is set back to full opacity.
                    sign2Animator.cancel()
                    sign1Animator.start()
                }
                SignSelectionViewModel.Mode.MODE_SECOND -> {
                    sign1View.alpha = 1f
                    sign1Animator.cancel()
                    sign2Animator.start()
                }
                else -> {
                    sign1Animator.cancel()
                    sign2Animator.cancel()
                    sign1View.alpha = 1f
                    sign2View.alpha = 1f
                    // This runs only when the mode is neither MODE_FIRST nor MODE_SECOND, which
                    // selectSign produces once both signs are set.
                    showAdThen(OpenCompatibilityResultsAction(this))
                }
            }
        }

        // This must match the variant read in onCreateView, since sign1Image and sign2Image are
        // looked up in the inflated view.
        val variant = RemoteConfigManager.getInstance().getString("design_variant")
        when (variant) {
            "new" -> {
                viewModel.selectedSignLive.observe(viewLifecycleOwner) {
                    // None marks an empty slot, so no symbol is drawn until a real sign arrives.
                    if (it != HoroscopeSigns.None) {
                        // The cast expects getCachedView to find the view; a null result would
                        // make it throw.
                        val signView1: ImageView = getCachedView(R.id.sign1Image) as ImageView
                        signView1.setImageResource(R.drawable.sign_symbol)
                    }
                }

                viewModel.previousSignLive.observe(viewLifecycleOwner) {
                    if (it != HoroscopeSigns.None) {
                        val signView2: ImageView = getCachedView(R.id.sign2Image) as ImageView
                        signView2.setImageResource(R.drawable.sign_symbol)
                    }
                }
            }

            else -> {
                // No additional UI updates required
            }
        }

    }

    /**
     * The property initializer runs at construction, before any lifecycle callback that uses the
     * cache.
     */
    private val signViewCache: MutableMap<Int, View> = mutableMapOf()

    // Looks a view up by id once and keeps it until the cache is cleared.
    fun getCachedView(viewId: Int): View? {
        var cached = signViewCache[viewId]
        if (cached == null) {
            // A missing view or id returns null without caching anything, so a later call tries
            // the lookup again.
            cached = view?.findViewById<View>(viewId) ?: return null
            signViewCache[viewId] = cached
        }
        return cached
    }

    /**
     * This empties the same cache as onDestroyView, so the next lookup reads the current view
     * hierarchy.
     */
    override fun clearViewCache() {
        signViewCache.clear()
    }
}
