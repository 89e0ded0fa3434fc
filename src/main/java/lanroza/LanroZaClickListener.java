/*
 * Turns taps on the LanroZaFragment screen into LanroZaViewModelImpl calls, and the index fixed at
 * construction picks the action. Index 0 exits, 1 clears the inline error and runs the done
 * callback, 2 hands the tap to the current payment method item's own click handler, and any other
 * value confirms.
 */
package lanroza;

import kotlin.jvm.functions.Function0;
import android.view.View;

import com.belronex.booking.presentation.pairing.finalization.LanroZaFragment;

import app.payment.methods.PaymentMethodItemModel;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class LanroZaClickListener implements View.OnClickListener {
    public final int index;
    public final LanroZaFragment fragment;

    public LanroZaClickListener(LanroZaFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                LanroZaFragment this$0 = this.fragment;
                // Each branch first checks that the captured fragment is non-null and throws a
                // NullPointerException otherwise. Each branch also needs the fragment's view model
                // to be a LanroZaViewModelImpl.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((LanroZaViewModelImpl) this$0.getViewModel()).onExit();
                break;
            case 1:
                LanroZaFragment this$1 = this.fragment;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                LanroZaViewModelImpl viewModel = ((LanroZaViewModelImpl) this$1.getViewModel());
                // The inline error is cleared before onDone runs, so no inline error is left behind.
                viewModel.getInlineError().postValue(null);
                viewModel.getOnDone().invoke();
                break;
            case 2:
                LanroZaFragment this$2 = this.fragment;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                // Nothing happens when no payment method state is set or the item has no click
                // handler. When a handler is there, the item decides what the tap does.
                PaymentMethodItemModel paymentMethodItemModel = ((LanroZaViewModelImpl) this$2.getViewModel()).getPaymentMethodState();
                if (paymentMethodItemModel != null) {
                    Function0<Unit> onClick = paymentMethodItemModel.getOnClick();
                    if (onClick != null) {
                        onClick.invoke();
                    }
                }
                break;
            default:
                LanroZaFragment this$3 = this.fragment;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                // The view model tracks the tap, checks the destination and payment method, and
                // books only when both are there.
                ((LanroZaViewModelImpl) this$3.getViewModel()).confirm();
                break;
        }
    }
}
