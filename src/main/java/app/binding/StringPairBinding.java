/*
 * Abstract binding holding two public string fields, with abstract setters for each left to
 * subclasses. The fields can also be assigned directly.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringPairBinding extends ViewDataBinding {

    public String firstValue;
    public String secondValue;

	public StringPairBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

    public abstract void setFirstValue(String firstValue);
    public abstract void setSecondValue(String secondValue);

}
