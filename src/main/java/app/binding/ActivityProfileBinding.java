package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_profile: the profile flow's navigation host, bound to nothing but the flow model.
 */
public class ActivityProfileBinding extends NavHostBinding {

    public ActivityProfileBinding(DataBindingComponent bindings, View root) {
        super(bindings, root);
    }
}
