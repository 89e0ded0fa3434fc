package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding that DataBinderMapperImpl builds for fragment_edit_names; the views and bindings are in FragmentEditNamesBinding2.
 */
public class FragmentEditNamesBinding extends FragmentEditNamesBinding2 {

    public FragmentEditNamesBinding(DataBindingComponent bindings, View root) {
        super(bindings, root);
    }
}
