package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.userprofile.UserProfileViewModel;
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileItemView;
import com.m7ride.passengerapp.R;

/**
 * Binding of fragment_user_profile: the toolbar, the name and e-mail rows and the logout button.
 */
public abstract class FragmentUserProfileBinding2 extends ViewDataBinding {
    public final Toolbar toolbar;
    public final UserProfileItemView nameItem;
    public final UserProfileItemView emailItem;
    public final Button logoutButton;
    public UserProfileViewModel viewModel;

    protected FragmentUserProfileBinding2(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, null));
    }

    private FragmentUserProfileBinding2(DataBindingComponent bindings, View root, Object[] binding) {
        super(bindings, root, 0);
        ((LinearLayout) binding[0]).setTag(null);
        toolbar = (Toolbar) binding[1];
        toolbar.setTag(null);
        nameItem = (UserProfileItemView) binding[2];
        nameItem.setTag(null);
        emailItem = (UserProfileItemView) binding[3];
        emailItem.setTag(null);
        logoutButton = (Button) binding[4];
        logoutButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setViewModel(UserProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
