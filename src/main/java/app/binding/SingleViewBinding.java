/*
 * Abstract binding with no view fields that forwards its arguments to ViewDataBinding and leaves
 * setViewModel for a SimpleModel to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.SimpleModel;

public abstract class SingleViewBinding extends ViewDataBinding {

	public SingleViewBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setViewModel(SimpleModel vm);
}
