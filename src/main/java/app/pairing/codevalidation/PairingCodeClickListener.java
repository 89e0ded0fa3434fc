/*
 * Handles the two click actions of the pairing-code validation screen with one listener type,
 * reaching the screen's view model through the fragment. The dismiss path only asks the view model
 * to close. The validation path records an analytics event, resets the error, raises the pairing
 * flag, posts a PairPayCodeLoader event and then starts validation.
 */
package app.pairing.codevalidation;

import android.view.View;

import app.analytics.events.PairPayCodeValidationSelected;

import app.di2.PairPayCodeLoader;

import app.presentation.common.BaseAndroidViewModelKt;

import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment;

import kotlin.jvm.internal.Intrinsics;


import app.net.Resource;

/**
 * One listener class serves two buttons. type 0 asks to leave the screen; any other value starts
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
                // The view model is looked up through the fragment at click time, not when the
                // listener is built.
                Intrinsics.checkNotNullParameter(pairingCodeValidationFragment, "this$0");
                ((PairingCodeValidationViewModel) pairingCodeValidationFragment.getViewModel()).requestDismiss();
                return;
            default:
                PairingCodeValidationFragment pairingCodeValidationFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(pairingCodeValidationFragment2, "this$0");
                PairingCodeValidationViewModel pairingCodeValidationViewModel = (PairingCodeValidationViewModel) pairingCodeValidationFragment2.getViewModel();
                // The analytics event is sent through trackAsync before any of the state changes
                // below.
                BaseAndroidViewModelKt.trackAsync(pairingCodeValidationViewModel, pairingCodeValidationViewModel.getEventSender(), PairPayCodeValidationSelected.INSTANCE);
                // Clearing the previous error first keeps a stale message from showing during the
                // new attempt; postValue delivers the change on the main thread later.
                pairingCodeValidationViewModel.getErrorMessage().postValue(null);
                pairingCodeValidationViewModel.isPairing().postValue(Boolean.TRUE);
                // The PairPayCodeLoader event is wrapped in a Resource and posted to the address
                // events before validation begins.
                pairingCodeValidationViewModel.getAddressEvents().postValue(new Resource<>(PairPayCodeLoader.INSTANCE));
                // Validates the code in the background; the view model clears the pairing flag
                // once the job completes.
                pairingCodeValidationViewModel.validatePairingInfo();
                return;
        }
    }
}
