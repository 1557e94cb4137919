/*
 * Drives a countdown screen from a CountdownViewModel: executeBindings reads up to twelve LiveData
 * values and writes six per-unit TextViews plus a summary TextView, all formatted from string
 * resources. Each observed LiveData owns a numbered slot, and a change in slot n sets bit 1 << n
 * in dirtyFlags through onFieldChange. setViewModel sets bit 4096 and invalidateAll sets bit 8192.
 * executeBindings takes the bits and updates only the views whose masks they hit, with
 * showPlaceholder deciding per unit between the formatted number and the infinite_placeholder
 * string.
 */
package app.binding;

import android.content.res.Resources;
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

public class CountdownBinding extends CountdownBindingBaseAlt
{
	/**
	 * Maps view ids that have no binding expression to fixed indexes 8 to 15 of the array built by
	 * mapBindings; indexes 0 to 7 hold the root ScrollView and the tagged TextViews.
	 */
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	// views
	@NonNull
	public final TextView daysView;
	@NonNull
	public final TextView hoursView;
	@NonNull
	public final TextView monthsView;
	@NonNull
	public final TextView secondsView;
	@NonNull
	public final TextView summaryView;
	@NonNull
	public final TextView yearsView;

	// state
	public long dirtyFlags = -1;

	static
	{
		viewIdMap.put(R.id.frameLayout, 8);
		viewIdMap.put(R.id.button_back, 9);
		viewIdMap.put(R.id.edit_year, 10);
		viewIdMap.put(R.id.edit_month, 11);
		viewIdMap.put(R.id.edit_day, 12);
		viewIdMap.put(R.id.edit_hour, 13);
		viewIdMap.put(R.id.edit_minute, 14);
		viewIdMap.put(R.id.edit_second, 15);
	}

	public CountdownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
	}

	private CountdownBinding(DataBindingComponent bindingComponent, View root, Object[] objects)
	{
		// The 12 passed up is the number of observable slots, matching indexes 0 to 11 in
		// updateLiveDataRegistration and onFieldChange. The base gets its views in its own
		// parameter order, not index order: objects[12] (edit_day) comes before objects[10]
		// (edit_year).
		super(bindingComponent, root, 12, (ImageView)objects[9], (EditText)objects[12], (EditText)objects[13],
			(EditText)objects[14], (EditText)objects[11], (EditText)objects[15], (EditText)objects[10],
			(FrameLayout)objects[8], (TextView)objects[5]);

		this.daysView = (TextView)objects[3];
		this.daysView.setTag(null);
		this.hoursView = (TextView)objects[4];
		this.hoursView.setTag(null);
		this.label.setTag(null);
		this.monthsView = (TextView)objects[2];
		this.monthsView.setTag(null);
		this.secondsView = (TextView)objects[6];
		this.secondsView.setTag(null);
		((ScrollView)objects[0]).setTag(null);
		this.summaryView = (TextView)objects[7];
		this.summaryView.setTag(null);
		this.yearsView = (TextView)objects[1];
		this.yearsView.setTag(null);

		this.setRootTag(root);
		// Replaces the -1 held since field initialisation with bit 8192 alone, so the first
		// executeBindings fills every view.
		invalidateAll();
	}

	@Override
	public void setViewModel(@Nullable CountdownViewModel model)
	{
		// Bit 4096 is in every view mask, so the next pass rebinds all views against the new model
		// and re-registers each slot it reaches, moving observation off the previous model's
		// LiveData.
		this.viewModel = model;

		synchronized (this)
		{
			dirtyFlags |= 4096;
		}

		// Property id 1 is the same id setVariable accepts for the view model.
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long dirty;
		// Taking and clearing the flags in one locked step means a change arriving during this
		// pass sets a fresh bit and triggers another pass instead of being lost.
		synchronized (this)
		{
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}

		String daysString = null;
		String summaryString = null;
		String hoursString = null;
		boolean boolValue = false;
		String monthsString = null;
		String yearsString = null;
		Integer yearsInteger = null;
		LiveData<Integer> yearsLiveData = null;
		String secondsString = null;
		String labelString = null;

		final CountdownViewModel model = viewModel;
		// 16383 is bits 0 to 13: any slot change, a new model or invalidateAll.
		if ((dirty & 16383) != 0)
		{
			// 13913 covers the five summary slots, years, the model bit and the invalidate bit; a
			// change to only months (bit 32), for example, leaves the summary untouched.
			if ((dirty & 13913) != 0)
			{
				LiveData<Integer> summaryMonthsLiveData = null;
				LiveData<Integer> summaryHoursLiveData = null;
				LiveData<Integer> summaryMinutesLiveData = null;
				LiveData<Integer> summarySecondsLiveData = null;
				LiveData<Integer> summaryDaysLiveData = null;

				if (model != null)
				{
					summaryMonthsLiveData = model.summaryMonths;
					summaryHoursLiveData = model.summaryHours;
					summaryMinutesLiveData = model.summaryMinutes;
					summarySecondsLiveData = model.summarySeconds;
					summaryDaysLiveData = model.summaryDays;
					yearsLiveData = model.years;
				}
				// Registration runs even with no model, passing null so the slot stops observing
				// anything.
				updateLiveDataRegistration(0, summaryMonthsLiveData);
				updateLiveDataRegistration(3, summaryHoursLiveData);
				updateLiveDataRegistration(4, summaryMinutesLiveData);
				updateLiveDataRegistration(6, summarySecondsLiveData);
				updateLiveDataRegistration(9, summaryDaysLiveData);
				updateLiveDataRegistration(10, yearsLiveData);

				Integer summaryMonths = null;
				Integer summaryHours = null;
				Integer summaryMinutes = null;
				Integer summarySeconds = null;
				Integer summaryDays = null;

				if (summaryMonthsLiveData != null)
					summaryMonths = summaryMonthsLiveData.getValue();
				if (summaryHoursLiveData != null)
					summaryHours = summaryHoursLiveData.getValue();
				if (summaryMinutesLiveData != null)
					summaryMinutes = summaryMinutesLiveData.getValue();
				if (summarySecondsLiveData != null)
					summarySeconds = summarySecondsLiveData.getValue();
				if (summaryDaysLiveData != null)
					summaryDays = summaryDaysLiveData.getValue();
				if (yearsLiveData != null)
					yearsInteger = yearsLiveData.getValue();

				// Arguments go in years, months, days, hours, minutes, seconds order; any missing
				// value reaches the format as null.
				summaryString = this.summaryView.getResources()
					.getString(R.string.age_summary_format, yearsInteger, summaryMonths, summaryDays, summaryHours, summaryMinutes, summarySeconds);
			}

			// 15782 covers showPlaceholder (128), the six single-unit slots and the model and
			// invalidate bits, since each of them needs the placeholder decision.
			if ((dirty & 15782) != 0)
			{
				LiveData<Boolean> boolLiveData = null;
				if (model != null)
					boolLiveData = model.showPlaceholder;

				updateLiveDataRegistration(7, boolLiveData);

				Boolean boolBoxed = null;
				if (boolLiveData != null)
					boolBoxed = boolLiveData.getValue();

				// safeUnbox turns a missing value into false, so with no model or no value the
				// numeric text is chosen.
				boolValue = ViewDataBinding.safeUnbox(boolBoxed);

				// Each unit gets a pair of derived bits above bit 13: the lower means format the
				// number, the higher means show the placeholder. For months, 12448 is invalidate,
				// model, placeholder and months (32); with showPlaceholder false it sets 16384,
				// which enables the months block below.
				if ((dirty & 12448) != 0)
				{
					if (boolValue)
						dirty |= 32768;
					else
						dirty |= 16384;
				}

				if ((dirty & 13440) != 0)
				{
					if (boolValue)
						dirty |= 131072;
					else
						dirty |= 65536;
				}

				if ((dirty & 12672) != 0)
				{
					if (boolValue)
						dirty |= 524288;
					else
						dirty |= 262144;
				}

				if ((dirty & 12418) != 0)
				{
					if (boolValue)
						dirty |= 2097152;
					else
						dirty |= 1048576;
				}

				if ((dirty & 12420) != 0)
				{
					if (boolValue)
						dirty |= 8388608;
					else
						dirty |= 4194304;
				}

				if ((dirty & 14464) != 0)
				{
					if (boolValue)
						dirty |= 33554432;
					else
						dirty |= 16777216;
				}
			}
		}

		// 1048576 is the number bit for minutes, which are written to label rather than to a
		// dedicated view.
		if ((dirty & 1048576) != 0)
		{
			LiveData<Integer> liveData = null;
			if (model != null)
				liveData = model.minutes;
			updateLiveDataRegistration(1, liveData);

			Integer minutes = null;
			if (liveData != null)
				minutes = liveData.getValue();

			Resources resources = this.label.getResources();
			labelString = resources.getString(R.string.age_unit_format, minutes, "minutes");
		}

		if ((dirty & 4194304) != 0)
		{
			LiveData<Integer> liveData = null;
			if (model != null)
				liveData = model.seconds;
			updateLiveDataRegistration(2, liveData);

			Integer seconds = null;
			if (liveData != null)
				seconds = liveData.getValue();

			Resources resources = this.secondsView.getResources();
			secondsString = resources.getString(R.string.age_unit_format, seconds, "seconds");
		}

		// Reached only when the months mask matched and showPlaceholder was false, so slot 5's
		// registration is refreshed only on this path.
		if ((dirty & 16384) != 0)
		{
			LiveData<Integer> liveData = null;
			if (model != null)
				liveData = model.months;
			updateLiveDataRegistration(5, liveData);

			Integer months = null;
			if (liveData != null)
				months = liveData.getValue();

			Resources resources = this.monthsView.getResources();
			monthsString = resources.getString(R.string.age_unit_format, months, "months");
		}

		if ((dirty & 262144) != 0)
		{
			LiveData<Integer> liveData = null;
			if (model != null)
				liveData = model.hours;
			updateLiveDataRegistration(8, liveData);

			Integer hours = null;
			if (liveData != null)
				hours = liveData.getValue();

			Resources resources = this.hoursView.getResources();
			hoursString = resources.getString(R.string.age_unit_format, hours, "hours");
		}

		// Slot 10 is also registered in the summary block, and both places pass model.years.
		if ((dirty & 65536) != 0)
		{
			if (model != null)
				yearsLiveData = model.years;
			updateLiveDataRegistration(10, yearsLiveData);

			// falls back to the value read for the summary when there is no live data
			if (yearsLiveData != null)
				yearsInteger = yearsLiveData.getValue();

			Resources resources = this.yearsView.getResources();
			yearsString = resources.getString(R.string.age_unit_format, yearsInteger, "years");
		}

		if ((dirty & 16777216) != 0)
		{
			LiveData<Integer> liveData = null;
			if (model != null)
				liveData = model.days;
			updateLiveDataRegistration(11, liveData);

			Integer days = null;
			if (liveData != null)
				days = liveData.getValue();

			Resources res = this.daysView.getResources();
			daysString = res.getString(R.string.age_unit_format, days, "days");
		}

		// With showPlaceholder true the number blocks above were skipped and this supplies
		// infinite_placeholder instead; when the mask did not match the string is cleared, but the
		// setText below uses the same mask and leaves that view alone.
		if ((dirty & 12448) != 0)
		{
			if (boolValue)
			{
				Resources resources = this.monthsView.getResources();
				monthsString = resources.getString(R.string.infinite_placeholder);
			}
		}
		else
		{
			monthsString = null;
		}
		if ((dirty & 13440) != 0)
		{
			if (boolValue)
			{
				Resources resources = this.yearsView.getResources();
				yearsString = resources.getString(R.string.infinite_placeholder);
			}
		}
		else
		{
			yearsString = null;
		}
		if ((dirty & 12672) != 0)
		{
			if (boolValue)
			{
				Resources resources = this.hoursView.getResources();
				hoursString = resources.getString(R.string.infinite_placeholder);
			}
		}
		else
		{
			hoursString = null;
		}
		if ((dirty & 12418) != 0)
		{
			if (boolValue)
			{
				Resources resources = this.label.getResources();
				labelString = resources.getString(R.string.infinite_placeholder);
			}
		}
		else
		{
			labelString = null;
		}
		if ((dirty & 12420) != 0)
		{
			if (boolValue)
			{
				Resources resources = this.secondsView.getResources();
				secondsString = resources.getString(R.string.infinite_placeholder);
			}
		}
		else
		{
			secondsString = null;
		}
		if ((dirty & 14464) != 0)
		{
			if (boolValue)
			{
				Resources resources = this.daysView.getResources();
				daysString = resources.getString(R.string.infinite_placeholder);
			}
		}
		else
		{
			daysString = null;
		}

		// Worked case: only seconds changes, so dirty is 4; just 12420 matches among these masks
		// and only secondsView is written, after the placeholder check picked 4194304 or 8388608.
		if ((dirty & 12448) != 0)
			TextViewBindingAdapter.setText(this.monthsView, monthsString);
		if ((dirty & 13440) != 0)
			TextViewBindingAdapter.setText(this.yearsView, yearsString);
		if ((dirty & 14464) != 0)
			TextViewBindingAdapter.setText(this.daysView, daysString);
		if ((dirty & 12672) != 0)
			TextViewBindingAdapter.setText(this.hoursView, hoursString);
		if ((dirty & 12420) != 0)
			TextViewBindingAdapter.setText(this.secondsView, secondsString);
		if ((dirty & 13913) != 0)
			TextViewBindingAdapter.setText(this.summaryView, summaryString);
		if ((dirty & 12418) != 0)
			TextViewBindingAdapter.setText(this.label, labelString);
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Any set bit, including the -1 present before the constructor finishes, counts as
			// pending.
			if (dirtyFlags != 0)
				return true;
		}

		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			// Assigns rather than ORs: 8192 alone is in every mask, so earlier bits would add
			// nothing.
			dirtyFlags = 8192L;
		}

		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldIndex, final Object localObject, final int fieldId)
	{
		// Slot n maps to bit 1 << n, so slot 7 (showPlaceholder) sets 128. Only fieldId 0 marks a
		// bit; a true result lets the framework schedule a rebind, while other field ids and
		// unknown slots return false.
		switch (localFieldIndex)
		{

		case 0:
			MutableLiveData<Integer> summaryMonths = (MutableLiveData<Integer>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 1; }

			else
				return false;

			return true;

		case 1:
			MutableLiveData<Integer> minutes = (MutableLiveData<Integer>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 2; }

			else
				return false;

			return true;

		case 2:
			MutableLiveData<Integer> seconds = (MutableLiveData<Integer>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 4; }

			else
				return false;

			return true;

		case 3:
			MutableLiveData<Integer> summaryHours = (MutableLiveData<Integer>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 8; }

			else
				return false;

			return true;

		case 4:
			MutableLiveData<Integer> summaryMinutes = (MutableLiveData<Integer>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 16; }

			else
				return false;

			return true;

		case 5:
			MutableLiveData<Integer> months = (MutableLiveData<Integer>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 32; }

			else
				return false;

			return true;

		case 6:
			MutableLiveData<Integer> summarySeconds = (MutableLiveData<Integer>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 64; }

			else
				return false;

			return true;

		case 7:
			MutableLiveData<Boolean> infinite = (MutableLiveData<Boolean>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 128; }

			else
				return false;

			return true;

		case 8:
			MutableLiveData<Integer> hours = (MutableLiveData<Integer>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 256; }

			else
				return false;

			return true;

		case 9:
			MutableLiveData<Integer> summaryDays = (MutableLiveData<Integer>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 512; }

			else
				return false;

			return true;

		case 10:
			MutableLiveData<Integer> years = (MutableLiveData<Integer>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 1024; }

			else
				return false;

			return true;

		case 11:
			MutableLiveData<Integer> days = (MutableLiveData<Integer>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 2048; }

			else
				return false;

			return true;
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		// Id 1 is the only variable this layout accepts; any other id changes nothing and returns
		// false so the caller can tell it was ignored.
		boolean variableets = true;

		if (1 == variableId)
			setViewModel((CountdownViewModel)variable);

		else
			variableets = false;
		
		return variableets;
	}
}
