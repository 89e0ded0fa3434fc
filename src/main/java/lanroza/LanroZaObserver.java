package lanroza;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import booking.BaseFragment;

import app.di2.DialogEvent2;

import dialogs.AppDialog;

import app.net.Resource;

import com.belronex.booking.presentation.pairing.finalization.LanroZaFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class for two LiveData streams. Index 0 shows dialog events, and any other index
 * handles close events.
 */
public final class LanroZaObserver implements Observer {

    public final int index;
    public final LanroZaFragment fragment;

    public LanroZaObserver(LanroZaFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (index) {
            case 0:
                Fragment fragment = this.fragment;
                Resource resource = (Resource) o;
                int DEFAULT_INDEX = LanroZaFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // No dialog is shown when getContentIfNotHandled returns null.
                DialogEvent2 dialogEvent = (DialogEvent2) resource.getContentIfNotHandled();
                if (dialogEvent != null) {
                    // A new dialog is built for each event, using the fragment's current context.
                    new AppDialog(fragment.getContext(), null, dialogEvent.subtitleResId, null,
                            dialogEvent.messageResId, null, dialogEvent.iconResId,
                            dialogEvent.getPositiveAction(), null, dialogEvent.extraResId2, dialogEvent.getNegativeAction(),
                            null, dialogEvent.getDismissAction(), dialogEvent.getCancelAction(), 2346).show();
                }
                break;
            default:
                BaseFragment this$1 = this.fragment;
                Resource resource2 = (Resource) o;
                int DEFAULT_INDEX_1 = LanroZaFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$1, "this$0");
                // Navigation runs only when getContentIfNotHandled returns a close event. A null
                // result does nothing.
                CloseEvent closeEvent = (CloseEvent) resource2.getContentIfNotHandled();
                if (closeEvent != null) {
                    this$1.getNavigator().onEnter();
                }
                break;
        }
    }
}
