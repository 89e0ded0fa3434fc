/*
 * Writes a ContactDetails' label, primary and secondary strings into three text views and hides
 * the secondary view when it has no value. Bit 1 of dirtyFlags means a new ContactDetails and bit
 * 2 a full invalidation. The details are read as plain fields on each pass, so edits to the same
 * object appear only after setContactDetails or invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.m7ride.passengerapp.R;
import app.history.details.ContactDetails;

public class TextPairBindingImpl extends TextPairBinding {

    public long dirtyFlags = -1l;

    public TextPairBindingImpl(DataBindingComponent bindings, View root) {
        // Four slots: the root at 0, the label at 1, the secondary text at 2 and the primary text
        // at 3, matching the casts below.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, null));
    }

    private TextPairBindingImpl(DataBindingComponent bindings, View root, Object[] binding) {
        super(bindings, root, 0, (TextView) binding[3], (TextView) binding[2], (TextView) binding[1]);

        TextView primaryText = (TextView) binding[3];
        primaryText.setTag(null);

        TextView secondaryText = (TextView) binding[2];
        secondaryText.setTag(null);

        TextView labelText = (TextView) binding[1];
        labelText.setTag(null);

        ((ConstraintLayout) binding[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // These locals shadow the inherited text view fields of the same names, so the final block
        // reaches the views through this.
        String secondaryText;
        String primaryText;
        String labelText;
        int secondaryTextVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ContactDetails contactDetails = this.contactDetails;
        // Mask 3 matches either bit. A null ContactDetails leaves all three strings null.
        if ((3 & dirtyFlags) != 0) {
            if (contactDetails != null) {
                labelText = contactDetails.label;
                secondaryText = contactDetails.secondary;
                primaryText = contactDetails.primary;
            } else {
                labelText = null;
                primaryText = null;
                secondaryText = null;
            }

            boolean secondaryTextNotNull = secondaryText != null;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= secondaryTextNotNull ? 8 : 4;
            }

            // Example: a null secondary gives GONE for the secondary view while the primary and
            // label are still set. Any non-null secondary gives VISIBLE.
            secondaryTextVisibility = secondaryTextNotNull ? View.VISIBLE : View.GONE;
        } else {
            labelText = null;
            primaryText = null;
            secondaryText = null;
        }

        // The secondary text is written even when its view is hidden, so the view already holds
        // the value when it is shown again.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, primaryText);
            TextViewBindingAdapter.setText(this.secondaryText, secondaryText);
            this.secondaryText.setVisibility(secondaryTextVisibility);
            TextViewBindingAdapter.setText(this.labelText, labelText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setContactDetails(ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
        synchronized (this) {
            // Bit 1 lies inside mask 3, so the next pass reads all three strings from the new
            // details.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
