// Stand-in for ViewDataBinding of the data-binding runtime (androidx.databinding:databinding-runtime, not served):
// the base of the hand-written bindings in app/binding. mapBindings fills a binding's view slots from the inflated
// tree (the root's "layout/<name>_0" tag, "binding_N" tags, the class's id map, and includes bound through
// DataBindingUtil); LiveData registered with updateLiveDataRegistration is observed with the lifecycle owner, and a
// change marks the binding dirty (onFieldChange) and schedules executeBindings on the main thread. A contained
// binding (an include) hands its rebinds to the binding that contains it.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding implements Observable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private final View root;
    private final LiveDataListener[] localFieldObservers;
    /**
     * Rebinds are always posted to this main-thread Handler, whereas the library's ViewDataBinding
     * uses a Choreographer frame callback from API 16 on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        // The bindings run straight away here, whereas the library's runnable first waits until
        // the root is attached when it is not yet attached to a window.
        executePendingBindings();
    };
    // Runs what was held back while the owner was below STARTED.
    private final LifecycleEventObserver onStartListener = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };
    private LifecycleOwner lifecycleOwner;
    private ViewDataBinding containingBinding;
    private CallbackRegistry<OnPropertyChangedCallback, Observable, Void> propertyCallbacks;
    private boolean pendingRebind;
    private boolean executing;
    private boolean registering;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The binding component is dropped, whereas the library keeps it for the binding adapters.
        this.root = root;
        this.localFieldObservers = new LiveDataListener[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /** Marks what the change of a registered field touches; true asks for a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** Registered LiveData are observed with this owner; without one they are not observed. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) return;
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().removeObserver(onStartListener);
        lifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(onStartListener);
        for (LiveDataListener listener : localFieldObservers) {
            if (listener != null) listener.observe();
        }
    }

    /**
     * Observes {@code liveData} in slot {@code localFieldId} instead of what the slot held (null: nothing).
     * Returns whether the slot changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataListener old = localFieldObservers[localFieldId];
        if (old != null && old.target == liveData) return false;
        if (old != null) {
            old.stop();
            localFieldObservers[localFieldId] = null;
        }
        if (liveData == null) return old != null;
        LiveDataListener listener = new LiveDataListener(localFieldId, liveData);
        localFieldObservers[localFieldId] = listener;
        registering = true;
        try {
            listener.observe();
        } finally {
            registering = false;
        }
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        // a registration delivers the current value, which the running bind reads already
        if (registering) return;
        if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
    }

    /** Schedules executePendingBindings on the main thread, once, or at the owner's start. */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        if (lifecycleOwner != null
                && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) return;
            pendingRebind = true;
        }
        mainHandler.post(rebindRunnable);
    }

    /** Runs the pending bindings now (a contained binding runs through the one containing it). */
    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /**
     * No rebind callbacks are told before or after the bind here, unlike the library, where an
     * OnRebindCallback can cancel it.
     */
    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.containingBinding = this;
    }

    /** Lets the binding be found from its root (DataBindingUtil binds a root once). */
    protected void setRootTag(View view) {
        // The binding replaces the view's plain tag here, so a layout tag on that root is lost,
        // whereas the library stores it under the R.id.dataBinding key and leaves the plain tag
        // alone.
        view.setTag(this);
    }

    static ViewDataBinding getBinding(View view) {
        Object tag = view == null ? null : view.getTag();
        return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (propertyCallbacks == null) {
                propertyCallbacks = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                    @Override
                    public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int fieldId, Void unused) {
                        callback.onPropertyChanged(sender, fieldId);
                    }
                });
            }
        }
        propertyCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (propertyCallbacks == null) return;
        }
        propertyCallbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (propertyCallbacks == null) return;
        }
        propertyCallbacks.notifyCallbacks(this, fieldId, null);
    }

    /**
     * Walks the tree under {@code root} and returns {@code numBindings} slots: a view tagged "layout/<name>_N"
     * (the root) or "binding_N" goes to slot N, an untagged view whose id {@code viewsWithIds} maps goes to that
     * slot, and an included layout that {@code includes} names for its tagged parent becomes its binding, in the
     * slot given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        // Unlike the library, a view that already has a binding is walked again here rather than
        // skipped.
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) bindings[index] = view;
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) bindings[slot] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Each include is matched to a single child here, whereas the library also binds an
            // included merge layout that adds several sibling roots.
            int include = includedNames == null ? -1 : indexOf(includedNames, includedLayoutName(child));
            if (include >= 0) {
                bindings[includes.indexes[index][include]] =
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The layout name of an included layout's root ("layout/<name>_0"), else null. */
    static String includedLayoutName(View view) {
        Object tag = view.getTag();
        if (!(tag instanceof String)) return null;
        String s = (String) tag;
        return s.startsWith(LAYOUT_TAG_PREFIX) && s.endsWith("_0")
                ? s.substring(LAYOUT_TAG_PREFIX.length(), s.length() - 2) : null;
    }

    private static int indexOf(String[] names, String name) {
        if (name == null) return -1;
        for (int i = 0; i < names.length; i++) {
            if (name.equals(names[i])) return i;
        }
        return -1;
    }

    /** The includes of a layout: per slot of a tagged parent, the layouts it includes and the slots they fill. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Observes one registered LiveData with the binding's lifecycle owner. */
    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;
        private LifecycleOwner observedWith;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void observe() {
            stop();
            observedWith = lifecycleOwner;
            if (observedWith != null) ((LiveData<Object>) target).observe(observedWith, this);
        }

        void stop() {
            if (observedWith != null) target.removeObserver(this);
            observedWith = null;
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }
}
