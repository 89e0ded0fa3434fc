/*
 * Observes two LiveData streams of the email screen, and the index set at construction chooses
 * which. Index 0 takes each email value, validates it through the profile repository and posts
 * whether a valid email differs from the stored one. Any other index takes a Boolean and enables
 * or disables the OK menu item.
 */
package app.profile.email;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

import kotlin.NoWhenBranchMatchedException;

import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment;

import java.util.Objects;

import app.result.DataResult;

import user.UserProfile;

import kotlin.jvm.internal.Intrinsics;

public final class EmailObserver implements Observer {

    public final int index;
    public final EmailFragment fragment;

    public EmailObserver(EmailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (index) {
            case 0:
                EmailFragment this$0 = fragment;
                String email = (String) o;
                int DEFAULT_INDEX = EmailFragment.defaultCode;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                EmailViewModel viewModel = (EmailViewModel) this$0.getViewModel();
                Intrinsics.checkNotNullExpressionValue(email, "it");
                Objects.requireNonNull(viewModel);
                DataResult<String> updateEmailData = viewModel.getProfileRepository().validateEmail(email);

                if (updateEmailData instanceof DataResult.Success) {
                    UserProfile userProfile = viewModel.getUser();
                    boolean isEmailChanged = !Intrinsics.areEqual(userProfile == null ? null : userProfile.getEmail(), email);
                    viewModel.getEmailNotifiedLiveData().postValue(isEmailChanged);
                } else {
                    // Only Success and Failure are handled; any other result type throws.
                    if (!(updateEmailData instanceof DataResult.Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    viewModel.getEmailNotifiedLiveData().postValue(false);
                }
                break;
            default:
                EmailFragment this$1 = fragment;
                Boolean bool = (Boolean) o;
                int DEFAULT_INDEX_1 = EmailFragment.defaultCode;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                // A null value, or a menu item not yet created, leaves the item as it is.
                if (bool != null) {
                    boolean enabled = bool;
                    MenuItem menuItem = this$1.getOkMenuItem();
                    if (menuItem != null) {
                        menuItem.setEnabled(enabled);
                    }
                }
                break;
        }
    }
}
