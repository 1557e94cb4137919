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

/**
 * Abstract binding for the signs fragment layout. A subclass supplies the five view fields below
 * and implements setViewModel.
 */
public abstract class SignsFragmentBinding extends ViewDataBinding
{
	/**
	 * views is the observable slot count handed to ViewDataBinding.
	 */
	public SignsFragmentBinding(Object bindingComponent, View root, int views,
							  ImageView backgroundView,
							  FrameLayout firstTabFrame,
							  FrameLayout secondTabFrame,
							  TextView label,
							  FrameLayout thirdTabFrame,
							  LinearLayout linearLayout,
							  RecyclerView signsList)
	{
		super(bindingComponent, root, views);

		this.backgroundView = backgroundView;
		this.firstTabFrame = firstTabFrame;
		this.secondTabFrame = secondTabFrame;
		this.thirdTabFrame = thirdTabFrame;
		this.signsList = signsList;
	}

	// views
	@NonNull
	public final ImageView backgroundView;
	@NonNull
	public final FrameLayout firstTabFrame;
	@NonNull
	public final FrameLayout secondTabFrame;
	@NonNull
	public final FrameLayout thirdTabFrame;
	@NonNull
	public final RecyclerView signsList;

	// variables
	@Bindable
	public SignSelectionViewModel mViewModel;

	// values
	public static final int VIEW_MODEL_ID = 0;

	/**
	 * Implementations assign viewModel. Null is allowed by the annotation.
	 */
	public abstract void setViewModel(@Nullable SignSelectionViewModel viewModel);

    @NonNull
    public static SignsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.telrorio.dailyhoroscopesseven.R.layout.fragment_compatibility, root, attachToRoot);
    }
}
