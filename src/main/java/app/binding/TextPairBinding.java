package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.history.details.ContactDetails;

/**
 * Base for a row of a label with a primary and a secondary text.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView labelText;
    /**
     * Changing it directly does not trigger a rebind. Use setContactDetails.
     */
    public ContactDetails contactDetails;

    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView primaryText, TextView secondaryText, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.labelText = labelText;
    }

    /**
     * Implementations mark the details dirty and schedule a rebind.
     */
    public abstract void setContactDetails(ContactDetails contactDetails);
}
