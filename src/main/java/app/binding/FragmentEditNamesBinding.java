package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding that DataBinderMapperImpl builds for fragment_edit_names; the views and bindings are in FragmentEditNamesBindingBase.
 */
public class FragmentEditNamesBinding extends FragmentEditNamesBindingBase {

    public FragmentEditNamesBinding(DataBindingComponent bindings, View root) {
        super(bindings, root);
    }
}
