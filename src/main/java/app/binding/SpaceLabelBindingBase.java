/*
 * Holds a section-header row's label and its header model for a generated subclass. The four Space
 * arguments are not stored, and the local field count goes on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ui.addresssuggestion.AddressSuggestionSectionHeaderViewModel;

public abstract class SpaceLabelBindingBase extends ViewDataBinding {
    public final TextView label;
    public AddressSuggestionSectionHeaderViewModel model;
    public SpaceLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Space bottomSpace,
                                 Space endSpace, TextView label, Space startSpace, Space topSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public abstract void setModel(AddressSuggestionSectionHeaderViewModel model);
}
