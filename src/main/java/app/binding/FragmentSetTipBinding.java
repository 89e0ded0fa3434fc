package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_set_tip, as the mapper builds it: the views of FragmentTipsBinding, filled by
 * the fragment rather than by expressions.
 */
public class FragmentSetTipBinding extends FragmentTipsBinding {

    public FragmentSetTipBinding(DataBindingComponent bindings, View root) {
        super(bindings, root);
    }
}
