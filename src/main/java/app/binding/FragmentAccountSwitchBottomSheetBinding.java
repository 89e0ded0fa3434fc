/*
 * Binds the account sheet's header and alternative account from a MenuViewModel. The constructor
 * maps seven view slots, hands the text and image views to the base, and requests a pass. Each
 * pass re-reads both LiveData objects from the model, registers them in local slots 0 and 1, and
 * fills the icon, primary and secondary texts. A later change in either LiveData sets its bit
 * through onFieldChange, which leads to another full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import account.AccountModel;
import app.menu2.MenuViewModel;
import app.menu2.SwitchAccountItem;
import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_account_switch_bottom_sheet, the account sheet: the session's account (the
 * menu model's header: icon and title) and the other kind of account offered to switch to.
 */
public class FragmentAccountSwitchBottomSheetBinding extends InfoBannerBindingBase {

    /**
     * Maps layout view ids to slots 1 to 6 of the mapBindings array; slot 0 gets no id here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.account_switch_close_button, 1);
        sViewsWithIds.put(R.id.account_switch_container, 2);
        sViewsWithIds.put(R.id.account_switch_icon, 3);
        sViewsWithIds.put(R.id.account_switch_primary_text, 4);
        sViewsWithIds.put(R.id.account_switch_secondary_label, 5);
        sViewsWithIds.put(R.id.account_switch_secondary_text, 6);
    }

    /** Dirty bits: 1 = header, 2 = other account, 4 = model replaced. */
    public long dirtyFlags = -1l;

    public FragmentAccountSwitchBottomSheetBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 7, null, sViewsWithIds));
    }

    private FragmentAccountSwitchBottomSheetBinding(DataBindingComponent bindings, View root, Object[] binding) {
        // Two local fields: slot 0 for the header LiveData, slot 1 for the other account.
        super(bindings, root, 2, (TextView) binding[4], (ImageView) binding[3], (ConstraintLayout) binding[2],
            (TextView) binding[5], (TextView) binding[6]);
        closeButton = (View) binding[1];
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setModel(MenuViewModel model) {
        this.model = model;
        synchronized (this) {
            // OR keeps bits already pending from LiveData changes.
            dirtyFlags |= 4;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: earlier bits are dropped, since the pass rebinds everything
            // anyway.
            dirtyFlags = 4;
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
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Without a model the pass clears the flags and leaves views and registrations as they
        // are.
        if (model == null) return;
        LiveData<SwitchAccountItem> header = model.getHeaderLiveData();
        updateLiveDataRegistration(0, header);
        SwitchAccountItem item = header.getValue();
        // A null header value empties both the icon and the title.
        icon.setImageDrawable(item == null ? null : item.getIcon());
        primaryText.setText(item == null ? null : item.getDisplayTitle());
        LiveData<AccountModel> other = model.getOtherAccountLiveData();
        updateLiveDataRegistration(1, other);
        AccountModel account = other.getValue();
        secondaryText.setText(account == null ? null : account.getTitle());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // E.g. the other-account LiveData changes: slot 1 gives 1 << 1 = 2; returning true
            // lets the base schedule a rebind.
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
