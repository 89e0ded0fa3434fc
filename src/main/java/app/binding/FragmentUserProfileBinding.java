package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding that DataBinderMapperImpl builds for fragment_user_profile; the views and bindings are in FragmentUserProfileBindingBase.
 */
public class FragmentUserProfileBinding extends FragmentUserProfileBindingBase {

    public FragmentUserProfileBinding(DataBindingComponent bindings, View root) {
        super(bindings, root);
    }
}
