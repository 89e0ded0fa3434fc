package lanroza;

import android.view.View;

import androidx.lifecycle.Observer;

import app.di2.DialogDisplayKt;
import app.di2.DialogEvent2;

import app.net.AppExtensionsKt;
import app.net.Resource;

import com.belronex.booking.presentation.pairing.finalization.LanroZaFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class for two LiveData streams. Index 0 shows dialog events, and any other index
 * handles the event that the screen is done with.
 */
public final class LanroZaObserver implements Observer<Resource<?>> {
    public final int index;
    public final LanroZaFragment fragment;

    public LanroZaObserver(LanroZaFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Resource<?> resource) {
        switch (index) {
            case 0:
                LanroZaFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // No dialog is shown when getContentIfNotHandled returns null.
                DialogEvent2 dialogEvent = (DialogEvent2) resource.getContentIfNotHandled();
                if (dialogEvent != null && fragment.getContext() != null) {
                    // A new dialog is built for each event, using the fragment's current context.
                    DialogDisplayKt.showDialog(fragment.requireContext(), dialogEvent);
                }
                break;
            default:
                LanroZaFragment this$1 = this.fragment;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                // Once the paired ride is booked the form is left, so the keyboard is put away.
                LanroZaEvent doneEvent = (LanroZaEvent) resource.getContentIfNotHandled();
                View root = this$1.getView();
                if (doneEvent != null && root != null) {
                    AppExtensionsKt.hideKeyboard(root);
                }
                break;
        }
    }
}
