/*
 * Shows the card of the day: the view picks one of two layouts by a remote config flag, the
 * fragment's view model loads the card and reports connectivity, and two LiveData observers push
 * the results into the views. Loading starts once in onViewCreated and again each time the
 * connected value is true, while a false value swaps the card text for the offline card. The back
 * and tap hint views get click listeners built with this fragment. The public view fields are what
 * RevealCardAction later toggles, so they must be bound in onCreateView before it runs.
 */
package com.telrorio.dailyhoroscopesseven.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.clicks.ActionClickListener
import app.clicks.BaseAdFragment
import app.clicks.NavigationClickListener
import vm.CardOfDayViewModel
import vm.CardOfDayViewModelFactory
import com.telrorio.dailyhoroscopesseven.R
import com.telrorio.dailyhoroscopesseven.data.CardOfDay
import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService
import i6.RemoteConfigManager
import org.koin.android.ext.android.inject

class CardOfDayFragment : BaseAdFragment() {

    private val horoscopeService by inject<HoroscopeService>()

    private lateinit var back: View
    lateinit var tapOpen: View
    lateinit var card2: View
    private lateinit var noInternet: View
    lateinit var cardTextColumn: View
    private lateinit var cardName: TextView
    private lateinit var cardMeaning: TextView
    lateinit var nativeAdContainer: FrameLayout
    /**
     * Created lazily on first access in onViewCreated, and the factory needs the activity's
     * application, so this must not be touched before the fragment is attached.
     */
    private val viewModel: CardOfDayViewModel by viewModels {
        CardOfDayViewModelFactory(requireActivity().application, horoscopeService)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the exact value "new" selects the alternate layout and any other value falls to the
        // default, so both layouts must define every id looked up below.
        val view =
            when (RemoteConfigManager.getInstance().getString("design_variant")) {
                "new" -> {
                    inflater.inflate(R.layout.new_fragment_card_day, container, false)
                }

                else -> {
                    inflater.inflate(R.layout.fragment_card_day, container, false)
                }
            }
        back = view.findViewById(R.id.button_back)
        tapOpen = view.findViewById(R.id.tap_open_text)
        noInternet = view.findViewById(R.id.no_internet_card)
        cardTextColumn = view.findViewById(R.id.card_card)
        card2 = view.findViewById(R.id.card2)
        cardName = view.findViewById(R.id.card_of_day_name)
        cardMeaning = view.findViewById(R.id.card_of_day_meaning)
        nativeAdContainer = view.findViewById(R.id.native_ad)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.load()
        back.setOnClickListener(ActionClickListener(this, 0))
        tapOpen.setOnClickListener(
            NavigationClickListener(
                this,
                0
            )
        )
        // A null card is skipped, leaving whatever text is already shown.
        val observer = androidx.lifecycle.Observer<CardOfDay?> {
            it?.let {
                cardName.text = it.name
                cardMeaning.text = it.meaning
            }
        }
        viewModel.cardOfDay.observe(viewLifecycleOwner, observer)
        // LiveData delivers its current value on subscribe, so if connected is already true this
        // calls load a second time right after the call above.
        val connectivityObserver = androidx.lifecycle.Observer<Boolean> { connected: Boolean ->
            if (connected) {
                noInternet.visibility = View.GONE
                cardName.visibility = View.VISIBLE
                cardMeaning.visibility = View.VISIBLE
                viewModel.load()
            } else {
                noInternet.visibility = View.VISIBLE
                cardName.visibility = View.GONE
                cardMeaning.visibility = View.GONE
            }
        }
        viewModel.connected.observe(viewLifecycleOwner, connectivityObserver)
    }
}
