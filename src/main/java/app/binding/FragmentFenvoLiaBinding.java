package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fenvolia.FenvoLiaViewModel;
import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_user_communication_language: the toolbar and the list of languages. The
 * rows come from the fragment's adapter, so nothing is bound from the view model.
 */
public class FragmentFenvoLiaBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public FenvoLiaViewModel viewModel;

    public FragmentFenvoLiaBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, null));
    }

    private FragmentFenvoLiaBinding(DataBindingComponent bindings, View root, Object[] binding) {
        super(bindings, root, 0);
        ((LinearLayout) binding[0]).setTag(null);
        toolbar = (Toolbar) binding[1];
        toolbar.setTag(null);
        recyclerView = (RecyclerView) binding[2];
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(FenvoLiaViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
