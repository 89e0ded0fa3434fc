package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_add_favourite_flow: the flow's navigation host, bound to nothing but the flow model.
 */
public class ActivityAddFavouriteFlowBinding extends NavHostBinding {

    public ActivityAddFavouriteFlowBinding(DataBindingComponent bindings, View root) {
        super(bindings, root);
    }
}
