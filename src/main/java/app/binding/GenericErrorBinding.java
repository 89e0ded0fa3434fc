/*
 * Base binding for a generic error view. The constructor takes the icon, two spacers, title and
 * subtitle but keeps none of them. Subclasses implement setViewModel for the ViewStateSource held
 * in viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.presentation.common.ViewStateSource;

public abstract class GenericErrorBinding extends ViewDataBinding {

    public ViewStateSource viewModel;

	public GenericErrorBinding(Object bindingComponent, View root, int localFieldCount,
		ImageView genericErrorIcon, Space genericErrorSpace1, Space genericErrorSpace2,
		TextView genericErrorSubtitle, TextView genericErrorTitle) {
		super(bindingComponent, root, localFieldCount);
	}

	public abstract void setViewModel(ViewStateSource vm);
}
