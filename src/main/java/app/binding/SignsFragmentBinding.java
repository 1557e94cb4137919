/*
 * Abstract binding for the fragment_compatibility layout that stores its back button, two sign
 * frames, frame and sign list for a subclass. It declares the SignSelectionViewModel variable as
 * mViewModel and leaves setViewModel abstract, and its static inflate hands layout creation to
 * DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.horoscope.vm.SignSelectionViewModel;

public abstract class SignsFragmentBinding extends ViewDataBinding
{
	/**
	 * views is forwarded to ViewDataBinding as the count of observable slots.
	 */
	public SignsFragmentBinding(Object bindingComponent, View root, int views,
							  ImageView buttonBack,
							  FrameLayout compatibilitySign1,
							  FrameLayout compatibilitySign2,
							  TextView compatibilityText,
							  FrameLayout frameLayout,
							  LinearLayout linearLayout,
							  RecyclerView signsList)
	{
		super(bindingComponent, root, views);

		this.buttonBack = buttonBack;
		this.compatibilitySign1 = compatibilitySign1;
		this.compatibilitySign2 = compatibilitySign2;
		this.frameLayout = frameLayout;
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
	public final RecyclerView signsList;

	// variables
	@Bindable
	public SignSelectionViewModel mViewModel;

	// values
	public static final int VIEW_MODEL_ID = 0;

	/**
	 * A subclass decides how a new model is stored and which dirty bits it marks.
	 */
	public abstract void setViewModel(@Nullable SignSelectionViewModel viewModel);

    /**
     * Returns the binding DataBindingUtil creates for fragment_compatibility; attachToRoot decides
     * whether the view is added to root.
     */
    @NonNull
    public static SignsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.telrorio.dailyhoroscopesseven.R.layout.fragment_compatibility, root, attachToRoot);
    }
}
