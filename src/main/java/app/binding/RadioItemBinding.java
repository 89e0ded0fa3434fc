/*
 * Abstract binding for a selectable list row. The constructor keeps the row layout, its radio
 * button and its label as public final fields. Subclasses implement setViewModel for the
 * BottomSheetItemSelectableViewModel held in viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.bottomsheet.BottomSheetItemSelectableViewModel;

public abstract class RadioItemBinding extends ViewDataBinding {

	public RadioItemBinding(Object bindingComponent, View root, int localFieldCount,
		ConstraintLayout radioButtonListItemLayout, RadioButton radioButtonListItemRadio,
		TextView radioButtonListItemText) {
		super(bindingComponent, root, localFieldCount);
        this.rootLayout = radioButtonListItemLayout;
        this.radioButton = radioButtonListItemRadio;
        this.labelText = radioButtonListItemText;
	}

    public final ConstraintLayout rootLayout;
    public final RadioButton radioButton;
    public final TextView labelText;
    /**
     * Public and mutable. Assigning it directly sets no dirty bit, so the row follows a new model
     * only through setViewModel.
     */
    public BottomSheetItemSelectableViewModel viewModel;

	public abstract void setViewModel(BottomSheetItemSelectableViewModel vm);
}
