/*
 * Holds the views of a tabbed horoscope screen (header buttons, groups, tab bar, content frame and
 * texts) for subclasses, which build them from the inflated layout. Subclasses supply the
 * view-model setter and the bind logic. inflate obtains the binding through DataBindingUtil from
 * the fragment layout resource.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.horoscope.vm.HoroscopeDetailViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedContentBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so the references stay fixed
   * for the binding's lifetime and can be read right after construction.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final AppCompatImageButton careerType;

  @NonNull
  public final Group dailyGroup;

  @NonNull
  public final AppCompatImageButton dailyType;

  @NonNull
  public final TextView horoscopeText;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final AppCompatImageButton healthType;

  @NonNull
  public final AppCompatImageButton loveType;

  @NonNull
  public final AppCompatImageButton moneyType;

  @NonNull
  public final Group monthlyGroup;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Group weeklyGroup;

  public TabbedContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, AppCompatImageButton careerType, Guideline topGuideline,
      Guideline middleGuideline, Guideline bottomGuideline, Group dailyGroup,
      AppCompatImageButton dailyType, TextView horoscopeText, Group headerGroup,
      AppCompatImageButton healthType, AppCompatImageButton loveType,
      AppCompatImageButton moneyType, Group monthlyGroup, FrameLayout contentFrame,
      TabLayout tabLayout, TextView labelText, Barrier barrier, TextView subtitleText,
      Group weeklyGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.careerType = careerType;
    this.dailyGroup = dailyGroup;
    this.dailyType = dailyType;
    this.horoscopeText = horoscopeText;
    this.headerGroup = headerGroup;
    this.healthType = healthType;
    this.loveType = loveType;
    this.moneyType = moneyType;
    this.monthlyGroup = monthlyGroup;
    this.contentFrame = contentFrame;
    this.tabLayout = tabLayout;
    this.subtitleText = subtitleText;
    this.weeklyGroup = weeklyGroup;
  }

  /**
   * TabbedScreenBinding reaches this setter through setVariable with id 1, which casts the object
   * to HoroscopeDetailViewModel first.
   */
  public abstract void setViewModel(@Nullable HoroscopeDetailViewModel viewModel);

  public static final int noFlags = 0;

    @NonNull
    public static TabbedContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding registered for this layout resource, and the
        // generic return type casts it. The layout must therefore map to a TabbedContentBinding
        // subclass, or a ClassCastException follows. attachToRoot has the usual LayoutInflater
        // meaning.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.telrorio.dailyhoroscopesseven.R.layout.fragment_horoscope, root, attachToRoot);
    }
}
