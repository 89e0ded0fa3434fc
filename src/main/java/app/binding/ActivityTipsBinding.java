/*
 * Binding of the tips container: without mapBindings it only clears the root's plain tag, stores
 * itself under R.id.dataBinding and requests a first pass. The view model goes into the inherited
 * field and is read by no pass; executeBindings just clears the pending flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.m7ride.passengerapp.R;
import tips.TipsViewModel;

/**
 * Binding of activity_tips: the container of the default-tip screen, bound to nothing but the view
 * model.
 */
public class ActivityTipsBinding extends TipsBinding {

    public long dirtyFlags = -1l;

    public ActivityTipsBinding(DataBindingComponent bindings, View root) {
        super(bindings, root, 0);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
    public void setViewModel(TipsViewModel viewModel) {
        // Setting the model marks nothing dirty and requests no pass.
        this.mViewModel = viewModel;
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
