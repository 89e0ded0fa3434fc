/*
 * Abstract binding that only forwards its arguments to ViewDataBinding and leaves setViewModel for
 * an AppStore to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.store.AppStore;

public abstract class ModelBinding extends ViewDataBinding {

	public ModelBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setViewModel(AppStore vm);
}
