/*
 * An abstract binding that keeps the toolbar and name field passed to its constructor. It exposes
 * the view model through getViewModel, while each subclass decides in setViewModel how mViewModel
 * is set and bound.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import rendatix.RendaTixViewModel;

/**
 * Base for the confirm-favourite (name and save) screen's binding: its toolbar and name field,
 * and the RendaTixViewModel.
 */
public abstract class ConfirmFavouriteFragmentBinding extends ViewDataBinding {
    public final Toolbar toolbarAddress;
    public final EditText etName;
    protected RendaTixViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields.
     */
    public ConfirmFavouriteFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                           Toolbar toolbarAddress, EditText etName) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarAddress = toolbarAddress;
        this.etName = etName;
    }

    public RendaTixViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(RendaTixViewModel viewModel);
}
