/*
 * Binds a sign-selection layout to a SignSelectionViewModel: two icons follow previousSignLive and
 * selectedSignLive, and clicks on two mode views switch the model between MODE_FIRST and
 * MODE_SECOND. Slot 0 (previous) sets dirty bit 1 and slot 1 (selected) sets bit 2 through
 * onFieldChange, setViewModel sets bit 4 and invalidateAll sets bit 8. executeBindings takes and
 * clears these bits under the lock and refreshes only the icon whose mask matched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns;
import com.telrorio.dailyhoroscopesseven.R;

import app.adapters.BindingAdapters;
import app.listener.BindingClickListener;
import app.horoscope.vm.SignSelectionViewModel;

public class SignsDetailBinding extends SignsBaseBinding implements BindingClickListener.ClickHandler
{
	/**
	 * Places views without binding expressions at indexes 5 to 9 of the mapBindings array; 0 to 4
	 * are the root and the tagged mode and icon views.
	 */
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	// views
	@NonNull
	public final ImageView primaryIcon;
	@NonNull
	public final ImageView secondaryIcon;

	// click listeners
	@Nullable
	public final android.view.View.OnClickListener firstClickListener;
	@Nullable
	public final android.view.View.OnClickListener secondClickListener;

	// state
	public long dirtyFlags = -1;

	static
	{
		viewIdMap.put(R.id.frameLayout, 5);
		viewIdMap.put(R.id.button_back, 6);
		viewIdMap.put(R.id.compatibility_sign_1, 7);
		viewIdMap.put(R.id.compatibility_sign_2, 8);
		viewIdMap.put(R.id.signs_list, 9);
	}

	public SignsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
	}

	private SignsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] objects)
	{
		// 2 is the number of observable slots. modeFirst and modeSecond come from indexes 1 and 3
		// through the base class, which is why their tags are cleared below via the inherited
		// fields.
		super(bindingComponent, root, 2, (ImageView)objects[6], (FrameLayout)objects[7], (FrameLayout)objects[8],
			(FrameLayout)objects[5], (ImageView)objects[1], (ImageView)objects[3], (RecyclerView)objects[9]);

		((LinearLayout)objects[0]).setTag(null);

		this.primaryIcon = (ImageView)objects[2];
		this.primaryIcon.setTag(null);
		this.secondaryIcon = (ImageView)objects[4];
		this.secondaryIcon.setTag(null);
		this.modeFirst.setTag(null);
		this.modeSecond.setTag(null);

		this.setRootTag(root);
		// Ids 1 and 2 given here are the cases handled in onClick.
		this.firstClickListener = new BindingClickListener(this, 1);
		this.secondClickListener = new BindingClickListener(this, 2);

		invalidateAll();
	}

	/**
	 * Reads viewModel at click time, so listeners installed once act on whichever model is
	 * current; with no model the click does nothing. Both the plain mode field and modeLive are
	 * updated, and postValue delivers the change later on the main thread.
	 */
	@Override
	public final void onClick(int id, final View view)
	{
		switch (id)
		{
		case 1 :
			{
				SignSelectionViewModel viewModel = this.viewModel;
				boolean boolValue = (viewModel == null ? false : true);

				if (boolValue)
				{
					SignSelectionViewModel.Mode mode = SignSelectionViewModel.Mode.MODE_FIRST;
					viewModel.mode = mode;
					viewModel.modeLive.postValue(mode);
				}
			}
			break;
		case 2 :
			{
				SignSelectionViewModel viewModel = this.viewModel;
				boolean boolValue = (viewModel == null ? false : true);

				if (boolValue)
				{
					SignSelectionViewModel.Mode mode = SignSelectionViewModel.Mode.MODE_SECOND;
					viewModel.mode = mode;
					viewModel.modeLive.postValue(mode);
				}
			}
			break;
		}
	}

	@Override
	public void setViewModel(@Nullable SignSelectionViewModel model)
	{
		this.viewModel = model;

		synchronized (this)
		{
			dirtyFlags |= 4;
		}

		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long dirty;
		synchronized (this)
		{
			dirty = dirtyFlags;
			dirtyFlags = 0;
		}

		SignSelectionViewModel model = viewModel;
		HoroscopeSigns previousSign = null;
		HoroscopeSigns selectedSign = null;
		LiveData<HoroscopeSigns> signLiveData;

		// 13 is invalidate, model and previous (1); 14 is invalidate, model and selected (2).
		// Example: a new selected sign gives dirty 2, so only primaryIcon is refreshed and slot 0
		// is not re-read.
		if ((dirty & 15) != 0)
		{
			if ((dirty & 13) != 0)
			{
				signLiveData = null;
				if (model != null)
					signLiveData = model.previousSignLive;

				updateLiveDataRegistration(0, signLiveData);
				if (signLiveData != null)
					previousSign = signLiveData.getValue();
			}

			if ((dirty & 14) != 0)
			{
				signLiveData = null;
				if (model != null)
					signLiveData = model.selectedSignLive;

				updateLiveDataRegistration(1, signLiveData);
				if (signLiveData != null)
					selectedSign = signLiveData.getValue();
			}
		}

		if ((dirty & 14) != 0)
			BindingAdapters.setSignIcon(this.primaryIcon, selectedSign);
		if ((dirty & 13) != 0)
			BindingAdapters.setSignIcon(this.secondaryIcon, previousSign);
		// Only invalidateAll sets bit 8: the listeners never change, so replacing the model does
		// not reinstall them.
		if ((dirty & 8) != 0)
		{
			this.modeFirst.setOnClickListener(this.firstClickListener);
			this.modeSecond.setOnClickListener(this.secondClickListener);
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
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
			// Assigning 8 alone suffices because bit 8 is part of both icon masks and the listener
			// check.
			dirtyFlags = 8L;
		}

		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldIndex, final Object localObject, final int fieldId)
	{
		// Slot n sets bit 1 << n; only fieldId 0 counts, and other ids or slots return false so no
		// rebind is scheduled.
		switch (localFieldIndex)
		{

		case 0:
			MutableLiveData<HoroscopeSigns> previousSigns = (MutableLiveData<HoroscopeSigns>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 1; }

			else
				return false;

			return true;

		case 1:
			MutableLiveData<HoroscopeSigns> selectedSigns = (MutableLiveData<HoroscopeSigns>)localObject;
			if (fieldId == 0)
				synchronized (this) { dirtyFlags |= 2; }

			else
				return false;

			return true;
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		boolean variableets = true;

		// Accepts only variable id 1, matching the property id notified in setViewModel.
		if (1 == variableId)
			setViewModel((SignSelectionViewModel)variable);

		else
			variableets = false;
		
		return variableets;
	}
}
