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

/**
 * Base for the sign-selection binding. It holds the views and the view model variable that
 * setViewModel implementations assign.
 */
public abstract class SignsBaseBinding extends ViewDataBinding
{
	/**
	 * views is the number of observable slots handed to ViewDataBinding; SignsDetailBinding passes
	 * 2.
	 */
	public SignsBaseBinding(Object bindingComponent, View root, int views,
							  ImageView backgroundView,
							  FrameLayout firstTabFrame,
							  FrameLayout secondTabFrame,
							  FrameLayout thirdTabFrame,
							  ImageView previousButton,
							  ImageView nextButton,
							  RecyclerView listView)
	{
		super(bindingComponent, root, views);

		this.backgroundView = backgroundView;
		this.firstTabFrame = firstTabFrame;
		this.secondTabFrame = secondTabFrame;
		this.thirdTabFrame = thirdTabFrame;
		this.previousButton = previousButton;
		this.nextButton = nextButton;
		this.listView = listView;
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
	public final ImageView previousButton;
	@NonNull
	public final ImageView nextButton;
	@NonNull
	public final RecyclerView listView;

	// variables
	@Bindable
	public SignSelectionViewModel viewModel;

	// values
	public static final int VIEW_MODEL_ID = 0;

	/**
	 * Implementations store the model and request a rebind. Null is allowed.
	 */
	public abstract void setViewModel(@Nullable SignSelectionViewModel viewModel);

    @NonNull
    public static SignsBaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.telrorio.dailyhoroscopesseven.R.layout.fragment_compatibility_new, root, attachToRoot);
    }
}
