/*
 * Base for a binding around one fragment container: the container view argument is not stored, the
 * model is kept in mModel and returned as is by getModel, and setModel is left to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import flow.FragmentModel;

public abstract class FragmentContainerBindingBase extends ViewDataBinding {
    protected FragmentModel mModel;

    public FragmentContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                        FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(FragmentModel model);

    public FragmentModel getModel() {
        return mModel;
    }
}
