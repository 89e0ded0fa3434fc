package lanroza;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.view.View;

import app.analytics.events.PairPayOfferConfirmSelectedEvent;

import com.belronex.booking.presentation.pairing.finalization.LanroZaFragment;
import com.m7ride.passengerapp.R;

import errors.InlineErrorMessage;

import app.payment.methods.PaymentMethodItemModel;

import app.presentation.common.BaseAndroidViewModelKt;
import app.presentation.common.ViewUtilsKt;

import kotlin.Unit;


import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class for several buttons. The index picks the action: 0 exits, 1 finishes, 2 opens
 * the payment method, and any other value confirms.
 */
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
                int DEFAULT_INDEX = LanroZaFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((LanroZaViewModelImpl) this$0.getViewModel()).onExit();
                break;
            case 1:
                LanroZaFragment this$1 = this.fragment;
                int DEFAULT_INDEX_1 = LanroZaFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                LanroZaViewModelImpl viewModel = ((LanroZaViewModelImpl) this$1.getViewModel());
                // The summary is cleared before onDone runs, so no inline error is left behind.
                viewModel.summaryLiveData.postValue(null);
                viewModel.onDone.invoke();
                break;
            case 2:
                LanroZaFragment this$2 = this.fragment;
                int DEFAULT_INDEX_2 = LanroZaFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                PaymentMethodItemModel paymentMethodItemModel = ((LanroZaViewModelImpl) this$2.getViewModel()).paymentMethodState;
                // Nothing happens when there is no payment method state or it has no click
                // handler.
                if (paymentMethodItemModel != null) {
                    Function0<Unit> onClick = paymentMethodItemModel.onClick;
                    if (onClick != null) {
                        onClick.invoke();
                    }
                }
                break;
            default:
                LanroZaFragment this$3 = this.fragment;
                int DEFAULT_INDEX_3 = LanroZaFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$3, "this$0");
                LanroZaViewModelImpl confirmViewModel = (LanroZaViewModelImpl) this$3.getViewModel();
                // The confirm tap is tracked before validation, so it is counted even when the
                // confirmation then fails.
                BaseAndroidViewModelKt.trackAsync(confirmViewModel, confirmViewModel.tracker, PairPayOfferConfirmSelectedEvent.INSTANCE);
                boolean hasAddress = confirmViewModel.addressLiveData.getValue() != null;
                InlineErrorMessage errorMessage = hasAddress ? null : new InlineErrorMessage(ViewUtilsKt.getString2(confirmViewModel, R.string.pair_pay_offer_inline_error_message));
                // Posting null clears any earlier inline error. A missing address posts the error
                // message instead.
                confirmViewModel.summaryLiveData.postValue(errorMessage);
                if (hasAddress) {
                    // With an address but no payment method chosen, the payment method action runs
                    // instead of a booking.
                    if (!(confirmViewModel.paymentMethod != null)) {
                        PaymentMethodItemModel paymentMethodItemModel2 = confirmViewModel.paymentMethodState;
                        if (paymentMethodItemModel2 != null) {
                            Function0<Unit> onClick2 = paymentMethodItemModel2.onClick;
                            if (onClick2 != null) {
                                onClick2.invoke();
                            }
                        }
                    } else if (confirmViewModel.pendingJob == null) {
                        confirmViewModel.pendingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(confirmViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendBookingRequestContinuation(confirmViewModel, null));
                    }
                }
                break;
        }
    }
}
