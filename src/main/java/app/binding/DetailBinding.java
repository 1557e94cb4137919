/*
 * Declares the abstract binding for the detail screen. It holds final references to the header
 * buttons, sign icon, containers, four rating bars and four text views, plus a bindable view
 * model. Because the class is abstract, a concrete subclass must supply setViewModel. The static
 * inflate builds an instance by inflating a layout resource through DataBindingUtil, which returns
 * the binding class mapped to that layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.horoscope.vm.HoroscopeViewModel;

public abstract class DetailBinding extends ViewDataBinding {

    /**
     * Blank static final, so the static block below must assign it exactly once; it is fixed at 0
     * there rather than at the declaration.
     */
    public static final int DEFAULT_ID;
    @Bindable
    public HoroscopeViewModel viewModel;
    @NonNull
    public final LinearLayout buttonHoroscope;
    @NonNull
    public final LinearLayout buttonPredictions;
    @NonNull
    public final ImageView buttonSettings;
    @NonNull
    public final ImageView signIcon;
    @NonNull
    public final LinearLayout signHeader;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final LinearLayout matchesContainer;
    @NonNull
    public final RatingBar successRatingBar;
    @NonNull
    public final RatingBar vibeRatingBar;
    @NonNull
    public final RatingBar hustleRatingBar;
    @NonNull
    public final RatingBar sexRatingBar;
    @NonNull
    public final LinearLayout ratingsContainer;
    @NonNull
    public final TextView houseText;
    @NonNull
    public final TextView planetText;
    @NonNull
    public final TextView elementText;
    @NonNull
    public final TextView gemText;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Passes the component, the root view and the int named presenter straight to ViewDataBinding,
     * then stores each view in its matching final field. Callers must keep this exact parameter
     * order: several parameters share a type, so a swap would compile and silently bind the wrong
     * view.
     */
    public DetailBinding(Object component, View view, int presenter, LinearLayout buttonHoroscope, LinearLayout buttonPredictions, ImageView buttonSettings, ImageView signIcon, LinearLayout signHeader, FrameLayout frameContainer, LinearLayout matchesContainer, RatingBar successRatingBar, RatingBar vibeRatingBar, RatingBar hustleRatingBar, RatingBar sexRatingBar, LinearLayout ratingsContainer, TextView houseText, TextView planetText, TextView elementText, TextView gemText) {
        super(component, view, presenter);
        this.buttonHoroscope = buttonHoroscope;
        this.buttonPredictions = buttonPredictions;
        this.buttonSettings = buttonSettings;
        this.signIcon = signIcon;
        this.signHeader = signHeader;
        this.frameContainer = frameContainer;
        this.matchesContainer = matchesContainer;
        this.successRatingBar = successRatingBar;
        this.vibeRatingBar = vibeRatingBar;
        this.hustleRatingBar = hustleRatingBar;
        this.sexRatingBar = sexRatingBar;
        this.ratingsContainer = ratingsContainer;
        this.houseText = houseText;
        this.planetText = planetText;
        this.elementText = elementText;
        this.gemText = gemText;
    }

    public abstract void setViewModel(@Nullable HoroscopeViewModel viewModel);

    /**
     * Inflates fragment_home_new under root, attaching it only when attachToRoot is true, and
     * returns the binding DataBindingUtil creates for that layout. The layout must map to a
     * subclass of DetailBinding, or the implicit cast on return throws ClassCastException.
     */
    @NonNull
    public static DetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.telrorio.dailyhoroscopesseven.R.layout.fragment_home_new, root, attachToRoot);
    }
}
