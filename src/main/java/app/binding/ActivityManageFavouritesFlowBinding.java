package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_manage_favourites_flow: the flow's navigation host, bound to nothing but the flow model.
 */
public class ActivityManageFavouritesFlowBinding extends NavHostBinding {

    public ActivityManageFavouritesFlowBinding(DataBindingComponent bindings, View root) {
        super(bindings, root);
    }
}
