/*
 * Keeps derived values of the pairing-code view model in step with their inputs. Each observer
 * holds a mediator and the view model. Whenever an input it watches emits, it ignores the emitted
 * value and posts a freshly computed result from the view model to the mediator. The type number
 * picks the computation: the submit state, the idle state or the resend-code check.
 */
package app.pairing.codevalidation;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

// Recomputes a derived state of the view model whenever one of its sources changes.
public final class LiveDataForwarder implements Observer {
    /**
     * Chosen by the caller. Values 0 to 2 recompute the submit state, 3 and 4 the idle state, and
     * every other value the resend check.
     */
    public final int type;
    /**
     * The mediator that receives each recomputed value.
     */
    public final MediatorLiveData liveData;
    /**
     * Source of every computation; the value emitted by the watched input is never used.
     */
    public final PairingCodeValidationViewModel viewModel;

    public LiveDataForwarder(MediatorLiveData mediatorLiveData, PairingCodeValidationViewModel pairingCodeValidationViewModel, int i) {
        this.type = i;
        // The switch has only a default branch, so both fields are set for every type value and no
        // value is rejected here.
        switch (i) {
            default:
                this.liveData = mediatorLiveData;
                this.viewModel = pairingCodeValidationViewModel;
                return;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                MutableLiveData target = this.liveData;
                PairingCodeValidationViewModel pairingCodeValidationViewModel = this.viewModel;
                // The value is cast but unused. The cast still throws ClassCastException if the
                // source emits a non-Boolean, while null passes.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(target, "$this_apply");
                Intrinsics.checkNotNullParameter(pairingCodeValidationViewModel, "this$0");
                // postValue hands the value to the main thread later; if several posts arrive
                // before it runs, the mediator keeps only the last.
                target.postValue(pairingCodeValidationViewModel.computeSubmitState());
                return;
            case 1:
                MutableLiveData target2 = this.liveData;
                PairingCodeValidationViewModel pairingCodeValidationViewModel2 = this.viewModel;
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(target2, "$this_apply");
                Intrinsics.checkNotNullParameter(pairingCodeValidationViewModel2, "this$0");
                target2.postValue(pairingCodeValidationViewModel2.computeSubmitState());
                return;
            case 2:
                MutableLiveData target3 = this.liveData;
                PairingCodeValidationViewModel pairingCodeValidationViewModel3 = this.viewModel;
                // This case expects a String source, unlike the Boolean sources of the other
                // cases.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(target3, "$this_apply");
                Intrinsics.checkNotNullParameter(pairingCodeValidationViewModel3, "this$0");
                target3.postValue(pairingCodeValidationViewModel3.computeSubmitState());
                return;
            case 3:
                MutableLiveData target4 = this.liveData;
                PairingCodeValidationViewModel pairingCodeValidationViewModel4 = this.viewModel;
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(target4, "$this_apply");
                Intrinsics.checkNotNullParameter(pairingCodeValidationViewModel4, "this$0");
                // Cases 3 and 4 run identical code, posting isIdle.
                target4.postValue(pairingCodeValidationViewModel4.isIdle());
                return;
            case 4:
                MutableLiveData target5 = this.liveData;
                PairingCodeValidationViewModel pairingCodeValidationViewModel5 = this.viewModel;
                Boolean bool4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(target5, "$this_apply");
                Intrinsics.checkNotNullParameter(pairingCodeValidationViewModel5, "this$0");
                target5.postValue(pairingCodeValidationViewModel5.isIdle());
                return;
            case 5:
                MutableLiveData target6 = this.liveData;
                PairingCodeValidationViewModel pairingCodeValidationViewModel6 = this.viewModel;
                Boolean bool5 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(target6, "$this_apply");
                Intrinsics.checkNotNullParameter(pairingCodeValidationViewModel6, "this$0");
                // Cases 5, 6 and the default all post canResendCode; a type of 7, or any other
                // unlisted value, lands in the default.
                target6.postValue(pairingCodeValidationViewModel6.canResendCode());
                return;
            case 6:
                MutableLiveData target7 = this.liveData;
                PairingCodeValidationViewModel pairingCodeValidationViewModel7 = this.viewModel;
                Boolean bool6 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(target7, "$this_apply");
                Intrinsics.checkNotNullParameter(pairingCodeValidationViewModel7, "this$0");
                target7.postValue(pairingCodeValidationViewModel7.canResendCode());
                return;
            // Like case 5, this branch casts the value to Boolean, so a String source reaching it
            // would throw.
            default:
                MutableLiveData target8 = this.liveData;
                PairingCodeValidationViewModel pairingCodeValidationViewModel8 = this.viewModel;
                Boolean bool7 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(target8, "$this_apply");
                Intrinsics.checkNotNullParameter(pairingCodeValidationViewModel8, "this$0");
                target8.postValue(pairingCodeValidationViewModel8.canResendCode());
                return;
        }
    }
}
