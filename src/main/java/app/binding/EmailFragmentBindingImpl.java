/*
 * Keeps the email screen's views in step with three LiveData values of EmailViewModel and writes
 * typed text back into one of them. Changes are recorded as bits in dirtyFlags: 1, 2 and 4 for the
 * save-enabled, email-text and email-valid LiveData, 8 for a new view model and 16 for a full
 * invalidation. executeBindings takes and clears those bits, re-reads only the sources they select
 * and updates the matching views. onFieldChange sets the LiveData bits, and the text watcher
 * attached on a full pass pushes edits into the email LiveData.
 */
package app.binding;

import kotlin.jvm.internal.Intrinsics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m7ride.passengerapp.R;
import app.profile.email.EmailViewModel;

public class EmailFragmentBindingImpl extends EmailFragmentBinding {

    /**
     * Maps layout ids to slots 4 to 9 of the array that mapBindings fills. Slots 0 to 3 hold the
     * root, edit text, status text and message layout, whose tags are cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 16. Every
     * later read and write happens under synchronized(this).
     */
    public long dirtyFlags = -1l;
    // Writes the text typed into the edit text back to the view model
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit text field on each change and converts its content to a String.
            // checkNotNullParameter fails at once if the view is null.
            AppCompatEditText editText = EmailFragmentBindingImpl.this.editText;
            Intrinsics.checkNotNullParameter(editText, "view");
            String emailText = String.valueOf(editText.getText());
            EmailViewModel viewModel = EmailFragmentBindingImpl.this.viewModel;
            // With no view model or no email LiveData, the typed text is dropped. Setting the
            // value leads to onFieldChange setting bit 2, and the next pass finds the view text
            // unchanged and leaves it alone.
            if ((viewModel != null) && (viewModel.getEmailText()) != null)
                viewModel.getEmailText().setValue(emailText);
        }
    };

    static {
        sViewsWithIds.put(R.id.fragment_email_toolbar, 4);
        sViewsWithIds.put(R.id.fragment_email_content, 5);
        sViewsWithIds.put(R.id.fragment_email_input_layout, 6);
        sViewsWithIds.put(R.id.fragment_email_not_verified_message_title, 7);
        sViewsWithIds.put(R.id.fragment_email_not_verified_message_body, 8);
        sViewsWithIds.put(R.id.fragment_email_not_verified_resend_email_button, 9);
    }

    public EmailFragmentBindingImpl(DataBindingComponent bindings, View root) {
        // Ten slots: the four tagged views plus the six listed in sViewsWithIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 10, null, sViewsWithIds));
    }

    private EmailFragmentBindingImpl(DataBindingComponent bindings, View root, Object[] binding) {
        // The three local fields are the LiveData registration slots 0, 1 and 2 used by
        // executeBindings and onFieldChange. Each cast index matches the slot layout described for
        // sViewsWithIds.
        super(bindings, root, 3, (NestedScrollView) binding[5], (TextInputEditText) binding[1], (TextInputLayout) binding[6], (LinearLayout) binding[3], (TextView) binding[8], (TextView) binding[7], (Button) binding[9], (Toolbar) binding[4], (TextView) binding[2]);

        TextInputEditText editText = (TextInputEditText) binding[1];
        editText.setTag(null);

        LinearLayout contentLayout = (LinearLayout) binding[3];
        contentLayout.setTag(null);

        TextView statusText = (TextView) binding[2];
        statusText.setTag(null);

        ((CoordinatorLayout) binding[0]).setTag(null);
        // Storing this binding on the root lets it be found from the view. invalidateAll then
        // schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone is inside every mask executeBindings
            // tests (31, 29, 26 and 16).
            dirtyFlags = 16;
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
        // The flags are copied and cleared under the lock, so a bit set by a change arriving while
        // views are updated waits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean saveEnabled = false;
        int contentLayoutVisibilityAnimate = 0;
        int statusTextVisibilityAnimate = 0;
        String emailValue = null;
        LiveData<Boolean> emailValidLiveData;
        LiveData<Boolean> saveEnabledLiveData;
        boolean contentLayoutVisibilityAnimateGetSaveEnabledLiveData = false;
        LiveData<String> emailTextLiveData;
        boolean statusTextVisibilityAnimateGetEmailValidLiveData = false;
        EmailViewModel viewModel = this.viewModel;

        // 31 covers all five bits. 29 (bits 1, 4, 8 and 16) selects the save-enabled and validity
        // work, and 26 (bits 2, 8 and 16) selects the email text.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 29) != 0) {
                saveEnabledLiveData = (viewModel != null) ? viewModel.getSaveEnabledLiveData() : null;

                updateLiveDataRegistration(0, saveEnabledLiveData);
                // A missing view model, a null LiveData or a null value all unbox to false.
                saveEnabled = safeUnbox(saveEnabledLiveData != null ? saveEnabledLiveData.getValue() : null);
                if ((dirtyFlags & 29) != 0) {
                    // Bits 1024 and 4096 record that save is enabled in this pass, and they gate
                    // the email-valid read below.
                    dirtyFlags |= (saveEnabled) ? 1024 : 512;
                    dirtyFlags |= (saveEnabled) ? 4096 : 2048;
                }
            }
            if ((dirtyFlags & 26) != 0) {
                emailTextLiveData = viewModel != null ? viewModel.getEmailText() : null;
                updateLiveDataRegistration(1, emailTextLiveData);
                if (emailTextLiveData != null) {
                    emailValue = emailTextLiveData.getValue();
                }
            }
            // 5120 is 4096 plus 1024, so email validity is read only when save is enabled in this
            // pass. When only the email text changed (flags 2), this block is skipped.
            if ((dirtyFlags & 5120) != 0) {
                emailValidLiveData = viewModel != null ? viewModel.getEmailValidLiveData() : null;
                updateLiveDataRegistration(2, emailValidLiveData);
                statusTextVisibilityAnimateGetEmailValidLiveData = safeUnbox(emailValidLiveData != null ? emailValidLiveData.getValue() : null);
                if ((dirtyFlags & 1024) != 0) {
                    // Only when save is enabled does the message layout take the inverse of
                    // validity, so it shows for a not-yet-valid email.
                    contentLayoutVisibilityAnimateGetSaveEnabledLiveData = !statusTextVisibilityAnimateGetEmailValidLiveData;
                }
            }
        }

        // Worked outcome: with save enabled and email valid false, contentLayout becomes VISIBLE
        // and statusText GONE. With email valid true it is the reverse. With save disabled, both
        // are GONE.
        if ((29 & dirtyFlags) != 0) {
            if (!saveEnabled) {
                contentLayoutVisibilityAnimateGetSaveEnabledLiveData = false;
            }
            if (!saveEnabled) {
                statusTextVisibilityAnimateGetEmailValidLiveData = false;
            }
            if ((dirtyFlags & 29) != 0) {
                dirtyFlags |= (contentLayoutVisibilityAnimateGetSaveEnabledLiveData) ? 256 : 128;
            }
            if ((dirtyFlags & 29) != 0) {
                dirtyFlags |= (statusTextVisibilityAnimateGetEmailValidLiveData) ? 64 : 32;
            }

            contentLayoutVisibilityAnimate = (contentLayoutVisibilityAnimateGetSaveEnabledLiveData) ? View.VISIBLE : View.GONE;
            statusTextVisibilityAnimate = (statusTextVisibilityAnimateGetEmailValidLiveData) ? View.VISIBLE : View.GONE;
        }

        if ((26 & dirtyFlags) != 0) {
            TextInputEditText editText = this.editText;

            Intrinsics.checkNotNullParameter(editText, "editText");
            // Comparing first also ends the round trip where the watcher writes the text into
            // LiveData and the rebind it causes would write the same text back.
            String currentText = String.valueOf(editText.getText());
            // Only replace the text when it differs, so the cursor is not reset while typing
            if (!Intrinsics.areEqual(currentText, emailValue)) {
                editText.setText(emailValue);
                editText.requestFocus();
                editText.setSelection((emailValue == null) ? 0 : emailValue.length());
            }
        }

        if ((16 & dirtyFlags) != 0) {
            // Bit 16 comes only from invalidateAll, so the watcher is attached on the first pass
            // and after each full invalidation, not on every pass. Text changes then call
            // textWatcher.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, textWatcher);
        }

        if ((29 & dirtyFlags) != 0) {
            // Both views are set together because both values depend on the same two inputs,
            // save-enabled and email-valid.
            this.contentLayout.setVisibility(contentLayoutVisibilityAnimate);
            this.statusText.setVisibility(statusTextVisibilityAnimate);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0, 1 and 2 map to
        // save-enabled, email text and email valid. Any other id is ignored.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelSaveEnabledLiveData((MutableLiveData<?>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelEmailText((MutableLiveData<?>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelEmailValid((MutableLiveData<?>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelSaveEnabledLiveData(MutableLiveData<?> object, int fieldId) {
        // A LiveData change reports fieldId 0. Setting the bit and returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailText(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmailValid(MutableLiveData<?> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EmailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is inside masks 31, 29 and 26, so the next pass re-reads and re-registers all
            // three LiveData values from the new model. notifyPropertyChanged(5) informs property
            // listeners before the rebind is requested.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
