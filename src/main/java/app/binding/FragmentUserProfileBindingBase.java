/*
 * Shows the passenger's profile. The view model supplies five LiveData sources: the profile item
 * and four e-mail values. Each pass registers them in slots 0 to 4 and copies their current values
 * into the name, language and e-mail rows. setViewModel and invalidateAll set bit 1, and any
 * change in an observed source sets bit 2 through onFieldChange. executeBindings ignores which bit
 * is set and rebinds every row. The language row's label is written once in the constructor
 * because no pass touches it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.userprofile.UserProfileItem;
import app.userprofile.UserProfileViewModel;
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileItemView;
import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_user_profile: the toolbar, the name and e-mail rows and the logout button;
 * the rows show the loaded profile's name and the e-mail with its hint and verification icon. A personal
 * account's profile also shows the communication-language row, with the language it is in.
 */
public abstract class FragmentUserProfileBindingBase extends ViewDataBinding {
    public final Toolbar toolbar;
    public final UserProfileItemView nameItem;
    public final UserProfileItemView emailItem;
    public final Button logoutButton;
    public final UserProfileItemView communicationLanguageItem;
    /**
     * Assigning it directly marks nothing dirty; setViewModel is needed to trigger a pass.
     */
    public UserProfileViewModel viewModel;
    /**
     * Any non-zero value means a pass is pending. Bit 1 comes from setViewModel or invalidateAll,
     * and bit 2 from an observed change.
     */
    public long dirtyFlags = -1l;

    protected FragmentUserProfileBindingBase(DataBindingComponent bindings, View root) {
        // 6 slots: the root LinearLayout at index 0, then the toolbar, the name and e-mail rows,
        // the logout button and the language row.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, null));
    }

    private FragmentUserProfileBindingBase(DataBindingComponent bindings, View root, Object[] binding) {
        // 5 matches the LiveData slots 0 to 4 registered in executeBindings.
        super(bindings, root, 5);
        ((LinearLayout) binding[0]).setTag(null);
        toolbar = (Toolbar) binding[1];
        toolbar.setTag(null);
        nameItem = (UserProfileItemView) binding[2];
        nameItem.setTag(null);
        emailItem = (UserProfileItemView) binding[3];
        emailItem.setTag(null);
        logoutButton = (Button) binding[4];
        logoutButton.setTag(null);
        communicationLanguageItem = (UserProfileItemView) binding[5];
        communicationLanguageItem.setTag(null);
        // The label never changes, so it is set here once rather than on each pass.
        communicationLanguageItem.getLabelView().setText(R.string.profile_screen_communication_language);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 1, so a pass is pending as soon as the binding exists; with no view model that
        // pass stops early.
        invalidateAll();
    }

    public void setViewModel(UserProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
        UserProfileViewModel model = viewModel;
        // With no view model the pass ends before any row is touched or any source is registered.
        if (model == null) return;
        // The source is registered before its value is read, so a later profile change triggers
        // another pass.
        updateLiveDataRegistration(0, model.getUserProfileLiveData());
        UserProfileItem item = model.getUserProfileLiveData().getValue();
        nameItem.setProfileText(item == null ? null : item.getUserName());
        // A null profile item clears the name and language text and hides the language row.
        // Otherwise the row shows only when isCommunicationSectionVisible() is true.
        communicationLanguageItem.setVisibility(item != null && item.isCommunicationSectionVisible() ? View.VISIBLE : View.GONE);
        communicationLanguageItem.setProfileText(item == null ? null : item.getCommunicationValue());
        // Each e-mail source is registered in its own slot, 1 to 4, and its current value goes
        // straight to the e-mail row: text, helper hint, end icon and that icon's content
        // description.
        updateLiveDataRegistration(1, model.getEmailTextLiveData());
        emailItem.setProfileText(model.getEmailTextLiveData().getValue());
        updateLiveDataRegistration(2, model.getEmailHintLiveData());
        emailItem.setProfileHelperText(model.getEmailHintLiveData().getValue());
        updateLiveDataRegistration(3, model.getEmailIconLiveData());
        emailItem.setProfileIconEnd(model.getEmailIconLiveData().getValue());
        updateLiveDataRegistration(4, model.getEmailAccessibilityLiveData());
        emailItem.setProfileIconEndContentDescription(model.getEmailAccessibilityLiveData().getValue());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every call, from any slot or field id, sets bit 2 and returns true. That makes the
        // framework schedule a pass that rereads all five sources.
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }
}
