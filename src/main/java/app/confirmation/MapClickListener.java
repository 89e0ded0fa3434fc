/*
 * Click listener for the confirmation fragment whose int type picks which view-model action a
 * click runs, so one class can serve several buttons by being built with different type values.
 */
package app.confirmation;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MapClickListener implements View.OnClickListener {
    public final int type;

    public final BaseConfirmationFragment fragment;

    public MapClickListener(BaseConfirmationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 dismisses, 1 retries, 2 refreshes, and every other value, negatives included,
        // initializes. Every type except 0 casts the view model to ConfirmationViewModel, so the
        // view model must be one or the click throws ClassCastException.
        switch (this.type) {
            case 0:
                BaseConfirmationFragment baseConfirmationFragment = this.fragment;
                // Throws if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(baseConfirmationFragment, "this$0");
                baseConfirmationFragment.getViewModel().requestDismiss();
                return;
            case 1:
                BaseConfirmationFragment baseConfirmationFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(baseConfirmationFragment2, "this$0");
                ((ConfirmationViewModel) baseConfirmationFragment2.getViewModel()).onRetry();
                return;
            case 2:
                BaseConfirmationFragment baseConfirmationFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(baseConfirmationFragment3, "this$0");
                ((ConfirmationViewModel) baseConfirmationFragment3.getViewModel()).onRefresh();
                return;
            default:
                BaseConfirmationFragment baseConfirmationFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(baseConfirmationFragment4, "this$0");
                ((ConfirmationViewModel) baseConfirmationFragment4.getViewModel()).onInitialize();
                return;
        }
    }
}
