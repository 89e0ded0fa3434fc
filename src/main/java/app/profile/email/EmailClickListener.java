/*
 * Routes clicks on the email screen to its EmailViewModel, and the index fixed at construction
 * picks the action. Index 0 dismisses through the view model's dismiss callback, and any other
 * value requests the email again.
 */
package app.profile.email;

import android.view.View;

import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment;


import kotlin.jvm.internal.Intrinsics;

public final class EmailClickListener implements View.OnClickListener {
    public final int index;

    public final EmailFragment fragment;

    public EmailClickListener(EmailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                EmailFragment this$0 = this.fragment;
                int DEFAULT_INDEX = EmailFragment.defaultCode;
                // A null fragment fails here with a NullPointerException before the view model is
                // touched. The cast needs the fragment's view model to be an EmailViewModel.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((EmailViewModel) this$0.getViewModel()).getOnDismiss().invoke();
                break;
            default:
                EmailFragment this$1 = this.fragment;
                int DEFAULT_INDEX_1 = EmailFragment.defaultCode;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                EmailViewModel viewModel = (EmailViewModel) this$1.getViewModel();

                // Each tap starts its own resend.
                viewModel.onRequestResendEmail();
                break;
        }
    }
}
