// Stand-in for the unserved data binding runtime: base of the generated-style *Binding classes. It maps the views
// of an inflated layout to binding slots (by "binding_N"/root "layout/..._0" tags, by id, and included layouts),
// watches the LiveData/Observable fields the bindings register and reruns executeBindings posted on the root view,
// held back while the lifecycle owner is below STARTED.
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.m7ride.passengerapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A registered field's change goes through onFieldChange, and a true result calls requestRebind.
 * requestRebind hands off to the containing binding, skips while the owner is below STARTED, and
 * posts at most one runnable until that runnable runs. executePendingBindings then asks each
 * rebind callback in turn and runs executeBindings only when none refuses; if one refuses, every
 * callback gets onCanceled.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private final View root;
    private final FieldListener[] listeners;
    private final List<OnRebindCallback> rebindCallbacks = new ArrayList<>();
    public ViewDataBinding mContainingBinding;
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean executing;

    private final LifecycleEventObserver startObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };

    // posted on the root view: a view not attached yet runs it once attached
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    /**
     * The binding component is dropped here, while the real class keeps it as the binding's
     * component.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.listeners = new FieldListener[localFieldCount];
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** LiveData fields are observed with this owner; rebinds wait until it is STARTED. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) return;
        if (lifecycleOwner != null) lifecycleOwner.getLifecycle().removeObserver(startObserver);
        lifecycleOwner = owner;
        if (owner != null) owner.getLifecycle().addObserver(startObserver);
        for (FieldListener listener : listeners) {
            if (listener != null && listener.target instanceof LiveData) {
                listener.stop();
                listener.start();
            }
        }
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        rebindCallbacks.add(listener);
    }

    /** Runs the pending bindings now (an included binding runs within its container's pass). */
    public void executePendingBindings() {
        if (mContainingBinding != null && !mContainingBinding.executing) {
            mContainingBinding.executePendingBindings();
            return;
        }
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        executing = true;
        try {
            for (OnRebindCallback callback : new ArrayList<>(rebindCallbacks)) {
                if (!callback.onPreBind(this)) {
                    for (OnRebindCallback c : new ArrayList<>(rebindCallbacks)) c.onCanceled(this);
                    return;
                }
            }
            executeBindings();
            for (OnRebindCallback callback : new ArrayList<>(rebindCallbacks)) callback.onBound(this);
        } finally {
            executing = false;
        }
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) return;
            pendingRebind = true;
        }
        // The real runtime schedules this rebind as a Choreographer frame callback (a main-thread
        // Handler post on old API levels), not as View.post on the root, so here it runs as a
        // queued message rather than with the next frame.
        root.post(rebindRunnable);
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) binding.mContainingBinding = this;
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(R.id.dataBinding);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return register(localFieldId, observable);
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return register(localFieldId, observable);
    }

    private boolean register(int localFieldId, Object observable) {
        if (observable == null) return unregister(localFieldId);
        FieldListener listener = listeners[localFieldId];
        if (listener != null && listener.target == observable) return false;
        unregister(localFieldId);
        listener = new FieldListener(localFieldId, observable);
        listeners[localFieldId] = listener;
        listener.start();
        return true;
    }

    private boolean unregister(int localFieldId) {
        FieldListener listener = listeners[localFieldId];
        if (listener == null) return false;
        listener.stop();
        listeners[localFieldId] = null;
        return true;
    }

    /** Watches one registered field and marks the binding dirty when it changes. */
    private final class FieldListener extends Observable.OnPropertyChangedCallback implements Observer<Object> {
        final int localFieldId;
        final Object target;
        private boolean registering;

        FieldListener(int localFieldId, Object target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void start() {
            if (target instanceof LiveData) {
                if (lifecycleOwner == null) return;
                // the value delivered on observe is the one just bound
                registering = true;
                ((LiveData<Object>) target).observe(lifecycleOwner, this);
                registering = false;
            } else {
                ((Observable) target).addOnPropertyChangedCallback(this);
            }
        }

        @SuppressWarnings("unchecked")
        void stop() {
            if (target instanceof LiveData) ((LiveData<Object>) target).removeObserver(this);
            else ((Observable) target).removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onChanged(Object value) {
            if (!registering) changed(0);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            changed(propertyId);
        }

        private void changed(int fieldId) {
            if (listeners[localFieldId] == this && onFieldChange(localFieldId, target, fieldId)) requestRebind();
        }
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout") && text.lastIndexOf('_') > 0) {
                index = parseIndex(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith("binding_")) {
                index = parseIndex(text, "binding_".length());
            }
        }
        if (index >= 0 && index < bindings.length) {
            if (bindings[index] == null) bindings[index] = view;
        } else if (viewsWithIds != null && view.getId() > 0) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) bindings[idIndex] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        String[] included = includes != null && index >= 0 && index < includes.layouts.length ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int k = included == null ? -1 : includedIndex(included, child.getTag(), includes.indexes[index], bindings);
            if (k >= 0) {
                int slot = includes.indexes[index][k];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][k]);
                }
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The first include of the tag's layout whose slot is still free (a layout may be included more than once). */
    private static int includedIndex(String[] layouts, Object tag, int[] slots, Object[] bindings) {
        if (!(tag instanceof String)) return -1;
        for (int k = 0; k < layouts.length; k++) {
            if (("layout/" + layouts[k] + "_0").equals(tag) && bindings[slots[k]] == null) return k;
        }
        return -1;
    }

    private static int parseIndex(String text, int start) {
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /** Which layouts are included under which binding slot, and the slots their bindings take. */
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
}
