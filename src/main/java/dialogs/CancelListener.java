/*
 * Forwards a dialog cancel event to an action chosen at construction. Kind decides whether the
 * target is one of three dialog types, whose onCancel callback is run, or a bare Callback that is
 * invoked directly. Each constructor sets kind and target together, so the cast in onCancel
 * matches the stored object.
 */
package dialogs;

import android.content.DialogInterface;

import app.presentation.common.ConfirmationDialog;

import functions.Callback;

import runtime.Intrinsics;

public final class CancelListener implements DialogInterface.OnCancelListener {
    /**
     * 0 InfoDialog, 1 RetryDialog, 2 ConfirmationDialog, 3 bare callback; any value other than 0
     * to 2 falls to the callback branch.
     */
    public final int kind;
    public final Object target;

    public CancelListener(InfoDialog dialog) {
        this.kind = 0;
        this.target = dialog;
    }

    public CancelListener(RetryDialog dialog) {
        this.kind = 1;
        this.target = dialog;
    }

    public CancelListener(ConfirmationDialog dialog) {
        this.kind = 2;
        this.target = dialog;
    }

    public CancelListener(Callback callback) {
        this.kind = 3;
        this.target = callback;
    }

    /**
     * The dialogInterface argument is unused, so only the stored target decides what runs. The
     * dialog branches check that the target is non-null before reading its onCancel, but the
     * callback branch invokes it without a check.
     */
    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                InfoDialog dialog = (InfoDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onCancel.invoke();
                return;
            }
            case 1: {
                RetryDialog dialog = (RetryDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onCancel.invoke();
                return;
            }
            case 2: {
                ConfirmationDialog dialog = (ConfirmationDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onCancel.invoke();
                return;
            }
            default: {
                ((Callback) this.target).invoke();
                return;
            }
        }
    }
}
