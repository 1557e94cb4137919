/*
 * Abstract binding that holds the views of the fragment_compatibility_new layout and a
 * SignSelectionViewModel variable, with SignsDetailBinding extending it to supply setViewModel and
 * the binding logic. The static inflate hands layout inflation to DataBindingUtil, which creates
 * the binding object for that layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.horoscope.vm.SignSelectionViewModel;

public abstract class SignsBaseBinding extends ViewDataBinding
{
	/**
	 * Stores the views the subclass resolved by index; views is the count of observable slots,
	 * passed straight to ViewDataBinding.
	 */
	public SignsBaseBinding(Object bindingComponent, View root, int views,
							  ImageView buttonBack,
							  FrameLayout compatibilitySign1,
							  FrameLayout compatibilitySign2,
							  FrameLayout frameLayout,
							  ImageView modeFirst,
							  ImageView modeSecond,
							  RecyclerView signsList)
	{
		super(bindingComponent, root, views);

		this.buttonBack = buttonBack;
		this.compatibilitySign1 = compatibilitySign1;
		this.compatibilitySign2 = compatibilitySign2;
		this.frameLayout = frameLayout;
		this.modeFirst = modeFirst;
		this.modeSecond = modeSecond;
		this.signsList = signsList;
	}

	// views
	@NonNull
	public final ImageView buttonBack;
	@NonNull
	public final FrameLayout compatibilitySign1;
	@NonNull
	public final FrameLayout compatibilitySign2;
	@NonNull
	public final FrameLayout frameLayout;
	@NonNull
	public final ImageView modeFirst;
	@NonNull
	public final ImageView modeSecond;
	@NonNull
	public final RecyclerView signsList;

	// variables
	@Bindable
	public SignSelectionViewModel viewModel;

	// values
	public static final int VIEW_MODEL_ID = 0;

	/**
	 * SignsDetailBinding implements this by storing the model, setting its dirty bit 4 and
	 * requesting a rebind.
	 */
	public abstract void setViewModel(@Nullable SignSelectionViewModel viewModel);

    /**
     * attachToRoot decides whether the inflated layout is added to root; the returned binding is
     * typed to this class by generic inference.
     */
    @NonNull
    public static SignsBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.telrorio.dailyhoroscopesseven.R.layout.fragment_compatibility_new, root, attachToRoot);
    }
}
