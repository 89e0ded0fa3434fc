package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel2.AlternateScopedViewModel;

/**
 * Base of the binding of a LinearLayout root with no bound views; it holds the flow's view model.
 */
public abstract class LinearLayoutBinding extends ViewDataBinding {
    protected AlternateScopedViewModel mViewModel;

    public LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(AlternateScopedViewModel viewModel);
}
