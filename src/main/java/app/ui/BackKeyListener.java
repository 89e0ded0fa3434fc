/*
 * Closes a loading dialog on the back key and runs the dialog's optional cancel callback first.
 * Other keys are reported as not handled.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final LoadingDialog dialog;

    public BackKeyListener(LoadingDialog loadingDialog) {
        this.dialog = loadingDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        LoadingDialog loadingDialog = this.dialog;
        Intrinsics.checkNotNullParameter(loadingDialog, "this$0");
        // 4 is the back key
        boolean handled = keyCode == 4;
        // Only the back key reaches this point; the callback may be null, in which case the dialog
        // is just dismissed.
        if (handled) {
            Function0<Unit> callback = loadingDialog.onCancel;
            if (callback != null) {
                callback.invoke();
            }
            // The dialog is dismissed after the callback, so the callback still runs while the
            // dialog is showing.
            loadingDialog.dismiss();
        }
        // Returning true consumes the back key, so the dialog's own default handling does not also
        // run.
        return handled;
    }
}
