/*
 * Declares the binding contract for the email screen. The constructor receives the inflated views
 * but keeps only five of them as public final fields: the edit text, the not-verified message
 * block, the resend button, the toolbar and the status text. The scroll container, input layout
 * and message title and body are accepted but not stored. Subclasses implement setViewModel for an
 * EmailViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.profile.email.EmailViewModel;

public abstract class EmailFragmentBinding extends ViewDataBinding {

	public EmailFragmentBinding(Object bindingComponent, View root, int localFieldCount,
		NestedScrollView fragmentEmailContent, TextInputEditText fragmentEmailInputEditText,
		TextInputLayout fragmentEmailInputLayout, LinearLayout fragmentEmailNotVerifiedMessage,
		TextView fragmentEmailNotVerifiedMessageBody, TextView fragmentEmailNotVerifiedMessageTitle,
		Button fragmentEmailNotVerifiedResendEmailButton, Toolbar fragmentEmailToolbar,
		TextView fragmentEmailStatusText) {
		super(bindingComponent, root, localFieldCount);

        this.editText = fragmentEmailInputEditText;
        this.contentLayout = fragmentEmailNotVerifiedMessage;
        this.resendButton = fragmentEmailNotVerifiedResendEmailButton;
        this.toolbar = fragmentEmailToolbar;
        this.statusText = fragmentEmailStatusText;
	}

    public final TextInputEditText editText;
    public final LinearLayout contentLayout;
    public final Button resendButton;
    public final Toolbar toolbar;
    public final TextView statusText;
    /**
     * Public and mutable. Assigning it directly does not set any dirty bit, so views follow a new
     * model only through setViewModel.
     */
    public EmailViewModel viewModel;

	public abstract void setViewModel(EmailViewModel vm);
}
