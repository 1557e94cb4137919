package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.horoscope.vm.CountdownViewModel;

/**
 * Holds the countdown layout's views and its view model. Constructor parameters run icon, first to
 * sixth input, container, label, unlike the field order, so subclasses must pass views in
 * parameter order.
 */
public abstract class CountdownBindingBase extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText sixthInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fifthInput;

  @Bindable
  public CountdownViewModel viewModel;

  public CountdownBindingBase(Object bindingComponent, View root, int localFieldCount,
      ImageView icon, EditText firstInput, EditText secondInput, EditText thirdInput,
      EditText fourthInput, EditText fifthInput, EditText sixthInput, FrameLayout container,
      TextView label) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.container = container;
    this.label = label;
  }

  /**
   * Implementations store the model and must request a rebind for the new model's values to show.
   */
  public abstract void setViewModel(@Nullable CountdownViewModel viewModel);

    @NonNull
    public static CountdownBindingBase inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.telrorio.dailyhoroscopesseven.R.layout.fragment_age_calculator_new, root, attachToRoot);
    }
}
