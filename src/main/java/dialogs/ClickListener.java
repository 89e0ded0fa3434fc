/*
 * Adapts a Callback to a dialog button click listener, so a click on any button runs the stored
 * callback if one was given. The kind passed to the constructor selects a switch branch. Every
 * branch, 0 through 5 and the default, does the same null check and invoke, so kind has no effect
 * on behaviour.
 */
package dialogs;

import android.content.DialogInterface;

import functions.Callback;

public final class ClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * May be null; a null callback makes a click do nothing rather than fail.
     */
    public final Callback callback;

    public ClickListener(Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * The which argument, which identifies the pressed button, is ignored. One listener instance
     * attached to several buttons therefore runs the same callback for each of them.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                Callback callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 1: {
                Callback callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 2: {
                Callback callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 3: {
                Callback callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 4: {
                Callback callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 5: {
                Callback callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            default: {
                Callback callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
        }
    }
}
