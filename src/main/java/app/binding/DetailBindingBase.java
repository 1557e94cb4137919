/*
 * Gives code typed references to the views of fragment_home, so they need no lookup by id. It also
 * holds the view model that the layout expressions read. The concrete binding class that
 * DataBindingUtil creates for the layout calls the constructor with the views and implements
 * setViewModel. getViewModel returns whatever that method stored, and null until then. Callers
 * obtain an instance through inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.horoscope.vm.HoroscopeViewModel;

import com.telrorio.dailyhoroscopesseven.R;

/**
 * Base binding of the home layout's older design (fragment_home): the views with ids, in the
 * order of their names, and the view model.
 */
public abstract class DetailBindingBase extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it refers to the same view
     * for the binding's whole life.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final FrameLayout buttonHoroscope;
    @NonNull
    public final FrameLayout buttonPredictions;
    @NonNull
    public final ImageView buttonSettings;
    @NonNull
    public final ImageView detailSignIcon;
    @NonNull
    public final TextView elementLabel;
    @NonNull
    public final TextView gemLabel;
    @NonNull
    public final FrameLayout headerFrame;
    @NonNull
    public final TextView houseLabel;
    @NonNull
    public final TextView planetLabel;
    @NonNull
    public final RatingBar rateHustleValue;
    @NonNull
    public final RatingBar rateSexValue;
    @NonNull
    public final RatingBar rateSuccessValue;
    @NonNull
    public final RatingBar rateVibeValue;
    @NonNull
    public final TextView textElement;
    @NonNull
    public final TextView textGem;
    @NonNull
    public final TextView textHouse;
    @NonNull
    public final TextView textPlanet;

    @Bindable
    protected HoroscopeViewModel mViewModel;

    /**
     * The argument order follows the field order and must match the subclass's call exactly. Many
     * neighbouring parameters share a type, so a swapped pair would still compile.
     */
    protected DetailBindingBase(Object bindingComponent, View root, int localFieldCount, Barrier barrier,
            FrameLayout buttonHoroscope, FrameLayout buttonPredictions, ImageView buttonSettings, ImageView detailSignIcon,
            TextView elementLabel, TextView gemLabel, FrameLayout headerFrame, TextView houseLabel, TextView planetLabel,
            RatingBar rateHustleValue, RatingBar rateSexValue, RatingBar rateSuccessValue, RatingBar rateVibeValue,
            TextView textElement, TextView textGem, TextView textHouse, TextView textPlanet) {
        // localFieldCount tells ViewDataBinding how many observable fields this layout tracks.
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.buttonHoroscope = buttonHoroscope;
        this.buttonPredictions = buttonPredictions;
        this.buttonSettings = buttonSettings;
        this.detailSignIcon = detailSignIcon;
        this.elementLabel = elementLabel;
        this.gemLabel = gemLabel;
        this.headerFrame = headerFrame;
        this.houseLabel = houseLabel;
        this.planetLabel = planetLabel;
        this.rateHustleValue = rateHustleValue;
        this.rateSexValue = rateSexValue;
        this.rateSuccessValue = rateSuccessValue;
        this.rateVibeValue = rateVibeValue;
        this.textElement = textElement;
        this.textGem = textGem;
        this.textHouse = textHouse;
        this.textPlanet = textPlanet;
    }

    /**
     * The argument may be null, and the layout expressions then see a null model.
     */
    public abstract void setViewModel(@Nullable HoroscopeViewModel viewModel);

    @Nullable
    public HoroscopeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The inflated view takes its layout params from root and is added to root only when
     * attachToRoot is true. The result's static type is this base class.
     */
    @NonNull
    public static DetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
    }
}
