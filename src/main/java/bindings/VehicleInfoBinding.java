/*
 * Data-binding base for a layout with a toolbar, a name field and clear and delete views, plus two
 * binding variables: an edit-favourite view model and a manage-favourites flow factory. Subclasses
 * implement both setters, while the getters only return the protected fields, which hold null
 * until something assigns them.
 */
package bindings;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.favourites.nav.ManageFavouritesFlowViewModelFactory;
import app.presentation.editfavourite.EditFavouriteViewModel;

/**
 * Base for the edit-favourite screen's binding: toolbar, name field, clear and delete buttons,
 * with the screen's view model and the manage flow's model.
 */
public abstract class VehicleInfoBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final EditText nameInput;
    public final View clearButton;
    public final View deleteButton;
    protected EditFavouriteViewModel mViewModel;
    protected ManageFavouritesFlowViewModelFactory mModel;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding, then keeps
     * the four views passed in as public final fields.
     */
    public VehicleInfoBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
                              EditText nameInput, View clearButton, View deleteButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.nameInput = nameInput;
        this.clearButton = clearButton;
        this.deleteButton = deleteButton;
    }

    public EditFavouriteViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(EditFavouriteViewModel viewModel);

    public ManageFavouritesFlowViewModelFactory getModel() {
        return mModel;
    }

    public abstract void setModel(ManageFavouritesFlowViewModelFactory model);
}
