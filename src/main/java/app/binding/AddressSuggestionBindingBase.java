/*
 * Holds the address-suggestion row's icon, label and model for the generated subclass. The five
 * Space arguments arrive in view order but are not kept as fields, and the local field count goes
 * on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.addresssuggestion.AddressSuggestionViewModel;

public abstract class AddressSuggestionBindingBase extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;
    public AddressSuggestionViewModel model;
    public AddressSuggestionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                        Space bottomSpace, Space endSpace, ImageView icon, Space iconSpace,
                                        Space startSpace, TextView label, Space topSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setModel(AddressSuggestionViewModel model);
}
