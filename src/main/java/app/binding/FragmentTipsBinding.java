/*
 * Holds the six views of the set-tip screen, found by their ids, and keeps the entered-tip field
 * in step with the view model's displayed text. setViewModel and invalidateAll set bit 2, and a
 * change in the observed LiveData arrives through onFieldChange as bit 1. Either bit makes
 * executeBindings re-read the value and register the LiveData in slot 0 again. Because
 * registration happens on every such pass, replacing the view model moves observation to the new
 * model's LiveData.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.settip.SetTipViewModel;
import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_set_tip: toolbar, subtitle, the tip field with its type label (the anchor of
 * the type picker) and the save button. The field shows the view model's displayed tip; the other
 * views are filled by the fragment.
 */
public class FragmentTipsBinding extends ViewDataBinding {

    /**
     * Maps each view id to its index in the array that mapBindings returns. The constructor reads
     * indexes 1 to 6, and index 0 is not read.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fragment_set_tip_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_set_tip_subtitle, 2);
        sViewsWithIds.put(R.id.tip_type_anchor, 3);
        sViewsWithIds.put(R.id.fragment_set_tip_entered_tip, 4);
        sViewsWithIds.put(R.id.tip_type_text, 5);
        sViewsWithIds.put(R.id.fragment_set_tip_button, 6);
    }

    public final Toolbar fragmentSetTipToolbar;
    public final TextView fragmentSetTipSubtitle;
    public final View tipTypeAnchor;
    public final EditText fragmentSetTipEnteredTip;
    public final TextView tipTypeText;
    public final Button fragmentSetTipButton;
    /**
     * Assigning it directly marks nothing dirty. setViewModel also sets bit 2 and requests a pass.
     */
    protected SetTipViewModel mViewModel;
    /**
     * Dirty bits: 1 = displayed tip, 2 = view model replaced.
     */
    public long dirtyFlags = -1l;

    public FragmentTipsBinding(DataBindingComponent bindings, View root) {
        // 7 slots: index 0 plus the six ids registered above.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, null, sViewsWithIds));
    }

    private FragmentTipsBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // One local field: the displayed-tip LiveData, registered in slot 0.
        super(bindings, root, 1);
        fragmentSetTipToolbar = (Toolbar) binding[1];
        fragmentSetTipSubtitle = (TextView) binding[2];
        tipTypeAnchor = (View) binding[3];
        fragmentSetTipEnteredTip = (EditText) binding[4];
        tipTypeText = (TextView) binding[5];
        fragmentSetTipButton = (Button) binding[6];
        root.setTag(R.id.dataBinding, this);
        // Sets bit 2, so the first pass reads the displayed tip even before any view model is set.
        invalidateAll();
    }

    public void setViewModel(SetTipViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        requestRebind();
    }

    public SetTipViewModel getViewModel() {
        return mViewModel;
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits for a later pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 3 covers both bits. For example, flags 2 after setViewModel and flags 1 after a
        // LiveData change both enter; flags 0 changes nothing.
        if ((dirtyFlags & 3) != 0) {
            LiveData<String> displayedText = mViewModel != null ? mViewModel.getDisplayedText() : null;
            // A null view model registers null, which drops the previous model's LiveData from
            // slot 0.
            updateLiveDataRegistration(0, displayedText);
            // Only a differing value is set, so the field being typed in keeps its cursor.
            String text = displayedText != null && displayedText.getValue() != null ? displayedText.getValue() : "";
            if (!text.contentEquals(fragmentSetTipEnteredTip.getText())) {
                fragmentSetTipEnteredTip.setText(text);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with fieldId 0, a whole-value change, counts. Anything else returns false
        // and requests no pass.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps a pending bit 2 from setViewModel.
            dirtyFlags |= 1;
        }
        return true;
    }
}
