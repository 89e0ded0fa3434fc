package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding that DataBinderMapperImpl builds for fragment_user_profile; the views and bindings are in FragmentUserProfileBinding2.
 */
public class FragmentUserProfileBinding extends FragmentUserProfileBinding2 {

    public FragmentUserProfileBinding(DataBindingComponent bindings, View root) {
        super(bindings, root);
    }
}
