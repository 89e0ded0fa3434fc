/*
 * Runs a stored Callback when a dialog is dismissed. As in the click listener, kind picks one of
 * four switch branches that are all alike: each checks that the callback is non-null and then
 * invokes it.
 */
package dialogs;

import android.content.DialogInterface;

import functions.Callback;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Unlike the field in ClickListener, this one must be non-null. A null value is caught by the
     * check in onDismiss, which throws instead of skipping the call.
     */
    public final Callback callback;

    public DismissListener(Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Android calls this for any dismissal, so it also runs after a cancel or a button click that
     * closes the dialog.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                Callback callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$it");
                callback.invoke();
                return;
            }
            case 1: {
                Callback callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$it");
                callback.invoke();
                return;
            }
            case 2: {
                Callback callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$it");
                callback.invoke();
                return;
            }
            default: {
                Callback callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$it");
                callback.invoke();
                return;
            }
        }
    }
}
