package app.pairing.codevalidation;

import android.view.View;

import app.analytics.events.PairPayCodeValidationSelected;

import app.di2.PairPayCodeLoader;

import app.presentation.common.BaseAndroidViewModelKt;

import app.util.MiscUtils;

import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment;

import kotlin.jvm.internal.Intrinsics;

import ov.e0_2;
import ov.g1_2;
import ov.l1_2;
import ov.o0_2;

import app.net.Resource;

/**
 * One listener class serves two buttons. type 0 exits the screen; any other value starts
 * pairing-code validation.
 */
public final class PairingCodeClickListener implements View.OnClickListener {
    public final int type;
    public final PairingCodeValidationFragment fragment;

    public PairingCodeClickListener(PairingCodeValidationFragment pairingCodeValidationFragment, int i) {
        this.type = i;
        this.fragment = pairingCodeValidationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PairingCodeValidationFragment pairingCodeValidationFragment = this.fragment;
                int i = PairingCodeValidationFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pairingCodeValidationFragment, "this$0");
                ((PairingCodeValidationViewModel) pairingCodeValidationFragment.getViewModel()).onExit();
                return;
            default:
                PairingCodeValidationFragment pairingCodeValidationFragment2 = this.fragment;
                int i2 = PairingCodeValidationFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(pairingCodeValidationFragment2, "this$0");
                PairingCodeValidationViewModel pairingCodeValidationViewModel = (PairingCodeValidationViewModel) pairingCodeValidationFragment2.getViewModel();
                // Tracking is dispatched asynchronously, so the click does not wait for the
                // analytics event.
                BaseAndroidViewModelKt.trackAsync(pairingCodeValidationViewModel, pairingCodeValidationViewModel.eventSender, PairPayCodeValidationSelected.INSTANCE);
                // The old error is cleared and the pairing flag raised before the background job
                // starts. This way observers never show a stale error next to a running
                // validation.
                pairingCodeValidationViewModel.errorMessage.postValue(null);
                pairingCodeValidationViewModel.isPairing.postValue(Boolean.TRUE);
                // All three values use postValue, so the click may come from any thread. Each one
                // is delivered on the main thread later.
                pairingCodeValidationViewModel.resultLiveData.postValue(new Resource<>(PairPayCodeLoader.instance));
                e0_2 viewModelScope = MiscUtils.getViewModelScope(pairingCodeValidationViewModel);
                o0_2 dispatchers = o0_2.a;
                // Validates the code in the background; the handler runs once the job completes.
                g1_2 job = cr.a_2.B(viewModelScope, o0_2.c, null, new ValidatePairingInfoCoroutine(pairingCodeValidationViewModel, null), 2, null);
                ((l1_2) job).J(false, true, new ValidationErrorHandler(pairingCodeValidationViewModel));
                return;
        }
    }
}
