package app.pairing.codevalidation;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import android.view.View;

import app.analytics.events.PairPayCodeValidationSelected;

import app.di2.PairPayCodeLoader;

import app.presentation.common.BaseAndroidViewModelKt;

import app.util.MiscUtils;

import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment;

import kotlin.jvm.internal.Intrinsics;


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
                CoroutineScope viewModelScope = MiscUtils.getViewModelScope(pairingCodeValidationViewModel);
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                // Validates the code in the background; the handler runs once the job completes.
                Job job = BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ValidatePairingInfoCoroutine(pairingCodeValidationViewModel, null));
                job.invokeOnCompletion(false, true, new ValidationErrorHandler(pairingCodeValidationViewModel));
                return;
        }
    }
}
