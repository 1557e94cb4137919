/*
 * Abstract data-binding class for the fragment_age_calculator layout, holding the same nine
 * ID-bound views and the bindable CountdownViewModel. A concrete subclass supplies setViewModel
 * and receives the views through the constructor. Callers obtain an instance through inflate,
 * which asks DataBindingUtil to inflate that layout and returns the binding created for it,
 * already typed as this class.
 */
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
 * Holds the countdown layout's views and its view model. Constructor parameters run buttonBack,
 * editDay, editHour, editMinute, editMonth, editSecond, editYear, container, label, unlike the
 * field order, so subclasses must pass views in parameter order.
 */
public abstract class CountdownBindingBaseAlt extends ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final EditText editDay;

  @NonNull
  public final EditText editMonth;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText editHour;

  @NonNull
  public final EditText editYear;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final EditText editMinute;

  @NonNull
  public final EditText editSecond;

  /**
   * Assign through setViewModel; a direct write to this public field bypasses whatever change
   * tracking the subclass does, so bound views keep their old values.
   */
  @Bindable
  public CountdownViewModel viewModel;

  public CountdownBindingBaseAlt(Object bindingComponent, View root, int localFieldCount,
      ImageView buttonBack, EditText editDay, EditText editHour, EditText editMinute,
      EditText editMonth, EditText editSecond, EditText editYear, FrameLayout container,
      TextView label) {
    // localFieldCount tells the base class how many observable slots the subclass will register;
    // slot numbers used later must stay below it.
    super(bindingComponent, root, localFieldCount);
    this.buttonBack = buttonBack;
    this.editDay = editDay;
    this.editHour = editHour;
    this.editMinute = editMinute;
    this.editMonth = editMonth;
    this.editSecond = editSecond;
    this.editYear = editYear;
    this.container = container;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable CountdownViewModel viewModel);

    @NonNull
    public static CountdownBindingBaseAlt inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_age_calculator; with attachToRoot true the views are added to root as
        // LayoutInflater does, and a null root leaves them unattached.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.telrorio.dailyhoroscopesseven.R.layout.fragment_age_calculator, root, attachToRoot);
    }
}
