package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.details.HistoryDetailsViewModel;

import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_history_details: the toolbar, the receipt list and the action button; the
 * screen sets the list's adapter and the click listeners itself.
 */
public class FragmentHistoryDetailsBinding extends ViewDataBinding {

    public long dirtyFlags = -1l;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final Button actionButton;
    /**
     * Changing it directly does not mark anything dirty. Use setViewModel.
     */
    public HistoryDetailsViewModel viewModel;

    public FragmentHistoryDetailsBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, null));
    }

    private FragmentHistoryDetailsBinding(DataBindingComponent bindings, View root, Object[] binding) {
        super(bindings, root, 0);
        ((LinearLayout) binding[0]).setTag(null);
        toolbar = (Toolbar) binding[1];
        toolbar.setTag(null);
        recyclerView = (RecyclerView) binding[2];
        recyclerView.setTag(null);
        actionButton = (Button) binding[3];
        actionButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setViewModel(@Nullable HistoryDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
