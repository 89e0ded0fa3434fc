/*
 * Data binding for a layout whose only mapped view is a fragment container. It keeps the view
 * model for callers but binds nothing from it, so each pass only clears the pending flag. The
 * constructor both maps the view and schedules the first pass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.m7ride.passengerapp.R;

import app.store.AppStore;

/**
 * Binding of activity_history: the history's navigation host, bound to nothing but the view model.
 */
public class ActivityHistoryBinding extends ModelBinding {

    public final FragmentContainerView activityHistoryNavHost;
    private AppStore mViewModel;
    public long dirtyFlags = -1l;

    public ActivityHistoryBinding(DataBindingComponent bindings, View root) {
        // One binding slot is mapped; slot 0 holds the container view.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 1, null, null));
    }

    private ActivityHistoryBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // Zero local fields: nothing is observed, which is why onFieldChange reports no change.
        super(bindings, root, 0);
        activityHistoryNavHost = (FragmentContainerView) binding[0];
        activityHistoryNavHost.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public AppStore getViewModel() {
        return mViewModel;
    }

    @Override
    public void setViewModel(AppStore viewModel) {
        // Stores only; no pass is requested because executeBindings reads nothing from the model.
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
