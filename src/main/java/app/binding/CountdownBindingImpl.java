/*
 * Binds a CountdownViewModel's LiveData fields to the countdown layout: six unit text views and
 * one summary line. Each LiveData change reported to onFieldChange, and each new view model, sets
 * one bit in mDirtyFlags; requestRebind later runs executeBindings, which takes and clears those
 * bits, reads and re-registers only the LiveData the bits touch, builds strings from resources and
 * sets only the affected views. A true showPlaceholder swaps each unit text it reaches for the
 * infinite_placeholder string, while the summary is always formatted from the numbers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.horoscope.vm.CountdownViewModel;
import com.telrorio.dailyhoroscopesseven.R;

public class CountdownBindingImpl extends CountdownBindingBase {
  /**
   * Maps view IDs to slots 8 to 15 of the 16-slot array mapBindings fills; slots 0 to 7 hold the
   * root ScrollView and the seven text views this class writes, as the constructor's casts show.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 8);
    sViewsWithIds.put(R.id.button_back, 9);
    sViewsWithIds.put(R.id.edit_year, 10);
    sViewsWithIds.put(R.id.edit_month, 11);
    sViewsWithIds.put(R.id.edit_day, 12);
    sViewsWithIds.put(R.id.edit_hour, 13);
    sViewsWithIds.put(R.id.edit_minute, 14);
    sViewsWithIds.put(R.id.edit_second, 15);
  }

  /**
   * The -1 holds only between field initialization and the constructor's closing invalidateAll,
   * which replaces it with 0x2000.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView countdownYears;

  @NonNull
  public final TextView countdownMonths;

  @NonNull
  public final TextView countdownDays;

  @NonNull
  public final TextView countdownHours;

  @NonNull
  public final TextView countdownSeconds;

  @NonNull
  public final TextView countdownSummary;

  /**
   * mapBindings walks root and returns the views array the private constructor unpacks; 16 must
   * equal the highest slot index, 15, plus one.
   */
  public CountdownBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null,
        sViewsWithIds));
  }

  private CountdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // 12 is the LiveData slot count, matching cases 0 to 11 in onFieldChange. Array slots differ
    // from parameter order, e.g. editMonth is slot 11 and editYear slot 10.
    super(bindingComponent, root, 12, (ImageView) bindings[9], (EditText) bindings[12],
        (EditText) bindings[13], (EditText) bindings[14], (EditText) bindings[11],
        (EditText) bindings[15], (EditText) bindings[10], (FrameLayout) bindings[8],
        (TextView) bindings[5]);
    ((ScrollView) bindings[0]).setTag(null);
    this.countdownYears = (TextView) bindings[1];
    this.countdownYears.setTag(null);
    this.countdownMonths = (TextView) bindings[2];
    this.countdownMonths.setTag(null);
    this.countdownDays = (TextView) bindings[3];
    this.countdownDays.setTag(null);
    this.countdownHours = (TextView) bindings[4];
    this.countdownHours.setTag(null);
    this.countdownSeconds = (TextView) bindings[6];
    this.countdownSeconds.setTag(null);
    this.countdownSummary = (TextView) bindings[7];
    this.countdownSummary.setTag(null);
    // label is bindings[5] and receives the minutes text in executeBindings, so it is a bound view
    // whose tag is cleared like the six text views above.
    this.label.setTag(null);
    setRootTag(root);
    // Called last, once every view field is assigned, so the first executeBindings finds no null
    // views and fills every text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x2000 is in every mask executeBindings tests, so this bit alone
      // forces a full pass; for example 0x2000 & 0x3659 and 0x2000 & 0x3da6 are both non-zero.
      mDirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit means executeBindings still has views to update.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the only variable id handled, the same id setViewModel reports through
    // notifyPropertyChanged; any other id returns false and changes nothing.
    if (1 == variableId) {
      setViewModel((CountdownViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CountdownViewModel ViewModel) {
    // A null model is accepted: executeBindings null-checks it, passes null to every LiveData
    // registration, and formats with null values.
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x1000 is part of every mask, so a new view model re-registers all LiveData and rewrites
      // all seven texts.
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number is the slot passed to updateLiveDataRegistration in executeBindings, for
    // example slot 10 is years; changing one side alone routes changes to the wrong dirty bit.
    // Unknown slots return false, so no rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSummaryMonths((MutableLiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelMinutes((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelSeconds((MutableLiveData<Integer>) object, fieldId);
      case 3 :
        return onChangeViewModelSummaryHours((MutableLiveData<Integer>) object, fieldId);
      case 4 :
        return onChangeViewModelSummaryMinutes((MutableLiveData<Integer>) object, fieldId);
      case 5 :
        return onChangeViewModelMonths((MutableLiveData<Integer>) object, fieldId);
      case 6 :
        return onChangeViewModelSummarySeconds((MutableLiveData<Integer>) object, fieldId);
      case 7 :
        return onChangeViewModelShowPlaceholder((MutableLiveData<Boolean>) object, fieldId);
      case 8 :
        return onChangeViewModelHours((MutableLiveData<Integer>) object, fieldId);
      case 9 :
        return onChangeViewModelSummaryDays((MutableLiveData<Integer>) object, fieldId);
      case 10 :
        return onChangeViewModelYears((MutableLiveData<Integer>) object, fieldId);
      case 11 :
        return onChangeViewModelDays((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSummaryMonths(MutableLiveData<Integer> viewModelSummaryMonths
      , int fieldId) {
    // fieldId 0 means the LiveData value changed; returning true makes the base class request a
    // rebind, false ignores the event. Each handler below follows this pattern with its own bit,
    // 0x2 up to 0x800.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMinutes(MutableLiveData<Integer> viewModelMinutes
      , int fieldId) {
    // Bit 0x2 affects only the minutes text, which is shown in label.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSeconds(MutableLiveData<Integer> viewModelSeconds
      , int fieldId) {
    // Bit 0x4 affects only countdownSeconds.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSummaryHours(MutableLiveData<Integer> viewModelSummaryHours
      , int fieldId) {
    // Bits 0x8, 0x10, 0x40 and 0x200 each affect only the summary line.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSummaryMinutes(MutableLiveData<Integer> viewModelSummaryMinutes
      , int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMonths(MutableLiveData<Integer> viewModelMonths
      , int fieldId) {
    // Bit 0x20 affects only countdownMonths.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSummarySeconds(MutableLiveData<Integer> viewModelSummarySeconds
      , int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowPlaceholder(MutableLiveData<Boolean> viewModelShowPlaceholder
      , int fieldId) {
    // Bit 0x80 reaches all six unit texts, since each may switch between number and placeholder.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHours(MutableLiveData<Integer> viewModelHours
      , int fieldId) {
    // Bit 0x100 affects only countdownHours.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSummaryDays(MutableLiveData<Integer> viewModelSummaryDays
      , int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelYears(MutableLiveData<Integer> viewModelYears
      , int fieldId) {
    // Bit 0x400 affects both the summary and countdownYears, because years feeds both.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDays(MutableLiveData<Integer> viewModelDays
      , int fieldId) {
    // Bit 0x800 affects only countdownDays.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change arriving mid-pass sets bits for the
    // next pass instead of being wiped by this one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A local copy keeps one model for the whole pass even if setViewModel runs meanwhile.
    CountdownViewModel viewModel = this.viewModel;
    // Declared out here because both the summary block and the years block read and register
    // years.
    LiveData<Integer> viewModelYears = null;
    Integer viewModelYearsValue = null;
    boolean viewModelShowPlaceholderValue = false;
    String summaryText = null;
    String yearsText = null;
    String monthsText = null;
    String daysText = null;
    String hoursText = null;
    String minutesText = null;
    String secondsText = null;

    // Low bits map to LiveData slots: 0x1 summaryMonths, 0x2 minutes, 0x4 seconds, 0x8
    // summaryHours, 0x10 summaryMinutes, 0x20 months, 0x40 summarySeconds, 0x80 showPlaceholder,
    // 0x100 hours, 0x200 summaryDays, 0x400 years, 0x800 days; 0x1000 is a new view model, 0x2000
    // invalidateAll, and 0x3fff covers all fourteen.
    if ((dirtyFlags & 0x3fffL) != 0) {
      // 0x3659 is the six summary inputs (five summary fields plus years) with 0x1000 and 0x2000;
      // a days change 0x800 alone skips this block, while a years change 0x400 redoes it.
      if ((dirtyFlags & 0x3659L) != 0) {
        LiveData<Integer> viewModelSummaryMonths = null;
        LiveData<Integer> viewModelSummaryHours = null;
        LiveData<Integer> viewModelSummaryMinutes = null;
        LiveData<Integer> viewModelSummarySeconds = null;
        LiveData<Integer> viewModelSummaryDays = null;
        Integer viewModelSummaryMonthsValue = null;
        Integer viewModelSummaryHoursValue = null;
        Integer viewModelSummaryMinutesValue = null;
        Integer viewModelSummarySecondsValue = null;
        Integer viewModelSummaryDaysValue = null;

        if (viewModel != null) {
          // read viewModel.summaryMonths
          viewModelSummaryMonths = viewModel.summaryMonths;
          // read viewModel.summaryHours
          viewModelSummaryHours = viewModel.summaryHours;
          // read viewModel.summaryMinutes
          viewModelSummaryMinutes = viewModel.summaryMinutes;
          // read viewModel.summarySeconds
          viewModelSummarySeconds = viewModel.summarySeconds;
          // read viewModel.summaryDays
          viewModelSummaryDays = viewModel.summaryDays;
          // read viewModel.years
          viewModelYears = viewModel.years;
        }
        // Registering a LiveData under its slot makes its later changes reach onFieldChange with
        // that slot; passing null drops the slot's earlier registration, as happens when the view
        // model is null.
        updateLiveDataRegistration(0, viewModelSummaryMonths);
        updateLiveDataRegistration(3, viewModelSummaryHours);
        updateLiveDataRegistration(4, viewModelSummaryMinutes);
        updateLiveDataRegistration(6, viewModelSummarySeconds);
        updateLiveDataRegistration(9, viewModelSummaryDays);
        updateLiveDataRegistration(10, viewModelYears);

        if (viewModelSummaryMonths != null) {
          viewModelSummaryMonthsValue = viewModelSummaryMonths.getValue();
        }
        if (viewModelSummaryHours != null) {
          viewModelSummaryHoursValue = viewModelSummaryHours.getValue();
        }
        if (viewModelSummaryMinutes != null) {
          viewModelSummaryMinutesValue = viewModelSummaryMinutes.getValue();
        }
        if (viewModelSummarySeconds != null) {
          viewModelSummarySecondsValue = viewModelSummarySeconds.getValue();
        }
        if (viewModelSummaryDays != null) {
          viewModelSummaryDaysValue = viewModelSummaryDays.getValue();
        }
        if (viewModelYears != null) {
          viewModelYearsValue = viewModelYears.getValue();
        }

        // Unset values stay null in the format arguments; showPlaceholder plays no part in the
        // summary.
        summaryText = this.countdownSummary.getResources().getString(R.string.age_summary_format, viewModelYearsValue,
            viewModelSummaryMonthsValue, viewModelSummaryDaysValue, viewModelSummaryHoursValue,
            viewModelSummaryMinutesValue, viewModelSummarySecondsValue);
      }
      // 0x3da6 is showPlaceholder, the six unit fields, 0x1000 and 0x2000; any of them may change
      // a unit text, so the placeholder value is read before choosing how each is built.
      if ((dirtyFlags & 0x3da6L) != 0) {
        LiveData<Boolean> viewModelShowPlaceholder = null;

        if (viewModel != null) {
          // read viewModel.showPlaceholder
          viewModelShowPlaceholder = viewModel.showPlaceholder;
        }
        updateLiveDataRegistration(7, viewModelShowPlaceholder);

        // safeUnbox turns a missing LiveData or null value into false, so units are shown as
        // numbers until showPlaceholder holds true.
        viewModelShowPlaceholderValue = ViewDataBinding.safeUnbox(
            viewModelShowPlaceholder != null ? viewModelShowPlaceholder.getValue() : null);
        // pick which unit texts are formatted or replaced by the placeholder
        if((dirtyFlags & 0x30a0L) != 0) {
          // Each test pairs one unit's mask with the placeholder value and sets a second-stage
          // bit: months 0x4000 for a number or 0x8000 for the placeholder, years 0x10000/0x20000,
          // hours 0x40000/0x80000, minutes 0x100000/0x200000, seconds 0x400000/0x800000, days
          // 0x1000000/0x2000000; the number bits select the blocks below.
          if(viewModelShowPlaceholderValue) {
                dirtyFlags |= 0x8000L;
          }
          else {
                dirtyFlags |= 0x4000L;
          }
        }
        // 0x3480 covers years, showPlaceholder, 0x1000 and 0x2000.
        if((dirtyFlags & 0x3480L) != 0) {
          if(viewModelShowPlaceholderValue) {
                dirtyFlags |= 0x20000L;
          }
          else {
                dirtyFlags |= 0x10000L;
          }
        }
        if((dirtyFlags & 0x3180L) != 0) {
          if(viewModelShowPlaceholderValue) {
                dirtyFlags |= 0x80000L;
          }
          else {
                dirtyFlags |= 0x40000L;
          }
        }
        // 0x3082 covers minutes, showPlaceholder, 0x1000 and 0x2000.
        if((dirtyFlags & 0x3082L) != 0) {
          if(viewModelShowPlaceholderValue) {
                dirtyFlags |= 0x200000L;
          }
          else {
                dirtyFlags |= 0x100000L;
          }
        }
        if((dirtyFlags & 0x3084L) != 0) {
          if(viewModelShowPlaceholderValue) {
                dirtyFlags |= 0x800000L;
          }
          else {
                dirtyFlags |= 0x400000L;
          }
        }
        if((dirtyFlags & 0x3880L) != 0) {
          if(viewModelShowPlaceholderValue) {
                dirtyFlags |= 0x2000000L;
          }
          else {
                dirtyFlags |= 0x1000000L;
          }
        }
      }
    }
    // Runs only when the minutes text is dirty and showPlaceholder is false; with the placeholder
    // true this block is skipped, so minutes is neither read nor re-registered in that pass.
    if ((dirtyFlags & 0x100000L) != 0) {
        LiveData<Integer> viewModelMinutes = null;
        Integer viewModelMinutesValue = null;

        if (viewModel != null) {
          // read viewModel.minutes
          viewModelMinutes = viewModel.minutes;
        }
        updateLiveDataRegistration(1, viewModelMinutes);

        if (viewModelMinutes != null) {
          viewModelMinutesValue = viewModelMinutes.getValue();
        }

        // Resources come from label because label is the view that shows the minutes.
        minutesText = this.label.getResources().getString(R.string.age_unit_format, viewModelMinutesValue, "minutes");
    }
    // Seconds follow the same rule via bit 0x400000 and slot 2.
    if ((dirtyFlags & 0x400000L) != 0) {
        LiveData<Integer> viewModelSeconds = null;
        Integer viewModelSecondsValue = null;

        if (viewModel != null) {
          // read viewModel.seconds
          viewModelSeconds = viewModel.seconds;
        }
        updateLiveDataRegistration(2, viewModelSeconds);

        if (viewModelSeconds != null) {
          viewModelSecondsValue = viewModelSeconds.getValue();
        }

        secondsText = this.countdownSeconds.getResources().getString(R.string.age_unit_format, viewModelSecondsValue, "seconds");
    }
    // Months via bit 0x4000 and slot 5.
    if ((dirtyFlags & 0x4000L) != 0) {
        LiveData<Integer> viewModelMonths = null;
        Integer viewModelMonthsValue = null;

        if (viewModel != null) {
          // read viewModel.months
          viewModelMonths = viewModel.months;
        }
        updateLiveDataRegistration(5, viewModelMonths);

        if (viewModelMonths != null) {
          viewModelMonthsValue = viewModelMonths.getValue();
        }

        monthsText = this.countdownMonths.getResources().getString(R.string.age_unit_format, viewModelMonthsValue, "months");
    }
    // Hours via bit 0x40000 and slot 8.
    if ((dirtyFlags & 0x40000L) != 0) {
        LiveData<Integer> viewModelHours = null;
        Integer viewModelHoursValue = null;

        if (viewModel != null) {
          // read viewModel.hours
          viewModelHours = viewModel.hours;
        }
        updateLiveDataRegistration(8, viewModelHours);

        if (viewModelHours != null) {
          viewModelHoursValue = viewModelHours.getValue();
        }

        hoursText = this.countdownHours.getResources().getString(R.string.age_unit_format, viewModelHoursValue, "hours");
    }
    if ((dirtyFlags & 0x10000L) != 0) {

        // Read again because this block can run without the summary block: a showPlaceholder
        // change to false (0x80) sets 0x10000 but misses 0x3659, leaving the outer viewModelYears
        // null.
        if (viewModel != null) {
          // read viewModel.years
          viewModelYears = viewModel.years;
        }
        updateLiveDataRegistration(10, viewModelYears);

        if (viewModelYears != null) {
          viewModelYearsValue = viewModelYears.getValue();
        }

        yearsText = this.countdownYears.getResources().getString(R.string.age_unit_format, viewModelYearsValue, "years");
    }
    // Days via bit 0x1000000 and slot 11.
    if ((dirtyFlags & 0x1000000L) != 0) {
        LiveData<Integer> viewModelDays = null;
        Integer viewModelDaysValue = null;

        if (viewModel != null) {
          // read viewModel.days
          viewModelDays = viewModel.days;
        }
        updateLiveDataRegistration(11, viewModelDays);

        if (viewModelDays != null) {
          viewModelDaysValue = viewModelDays.getValue();
        }

        daysText = this.countdownDays.getResources().getString(R.string.age_unit_format, viewModelDaysValue, "days");
    }
    // Placeholder pass: uses the same unit mask as the choice above and, when showPlaceholder is
    // true, sets the text to infinite_placeholder; when false the number text built above is kept.
    if ((dirtyFlags & 0x30a0L) != 0) {

        if(viewModelShowPlaceholderValue) {
            monthsText = this.countdownMonths.getResources().getString(R.string.infinite_placeholder);
        }
    }
    if ((dirtyFlags & 0x3480L) != 0) {

        if(viewModelShowPlaceholderValue) {
            yearsText = this.countdownYears.getResources().getString(R.string.infinite_placeholder);
        }
    }
    if ((dirtyFlags & 0x3180L) != 0) {

        if(viewModelShowPlaceholderValue) {
            hoursText = this.countdownHours.getResources().getString(R.string.infinite_placeholder);
        }
    }
    if ((dirtyFlags & 0x3082L) != 0) {

        if(viewModelShowPlaceholderValue) {
            // The minutes placeholder is looked up through label, the view that displays minutes.
            minutesText = this.label.getResources().getString(R.string.infinite_placeholder);
        }
    }
    if ((dirtyFlags & 0x3084L) != 0) {

        if(viewModelShowPlaceholderValue) {
            secondsText = this.countdownSeconds.getResources().getString(R.string.infinite_placeholder);
        }
    }
    if ((dirtyFlags & 0x3880L) != 0) {

        if(viewModelShowPlaceholderValue) {
            daysText = this.countdownDays.getResources().getString(R.string.infinite_placeholder);
        }
    }
    // Each view is written only when its own mask matches, so unaffected views keep their text;
    // for example a days change 0x800 writes countdownDays alone, with either a number or the
    // placeholder.
    if ((dirtyFlags & 0x3480L) != 0) {
        TextViewBindingAdapter.setText(this.countdownYears, yearsText);
    }
    if ((dirtyFlags & 0x30a0L) != 0) {
        TextViewBindingAdapter.setText(this.countdownMonths, monthsText);
    }
    if ((dirtyFlags & 0x3880L) != 0) {
        TextViewBindingAdapter.setText(this.countdownDays, daysText);
    }
    if ((dirtyFlags & 0x3180L) != 0) {
        TextViewBindingAdapter.setText(this.countdownHours, hoursText);
    }
    if ((dirtyFlags & 0x3084L) != 0) {
        TextViewBindingAdapter.setText(this.countdownSeconds, secondsText);
    }
    // Same mask as the summary computation, so summaryText is always built before it is written
    // here.
    if ((dirtyFlags & 0x3659L) != 0) {
        TextViewBindingAdapter.setText(this.countdownSummary, summaryText);
    }
    // label shows the minutes text, under the minutes mask 0x3082.
    if ((dirtyFlags & 0x3082L) != 0) {
        TextViewBindingAdapter.setText(this.label, minutesText);
    }
  }
}
