package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tips.TipsViewModel;

/**
 * Base for the tips activity's binding; it holds the TipsViewModel and no view fields.
 */
public abstract class TipsBinding extends ViewDataBinding {
    protected TipsViewModel mViewModel;

    public TipsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public TipsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(TipsViewModel viewModel);
}
