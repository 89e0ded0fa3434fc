/*
 * Fills a bottom-sheet dialog with a confirmation panel once the dialog is shown. onShow finds the
 * dialog's coordinator and container views and inflates the confirmation layout. It binds that
 * layout to the LiveData given at construction, so later values update the panel. It then sets
 * layout params, adds the panel to the container and schedules a DeferredAction with the
 * coordinator, the binding and the container.
 */
package app.di2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.binding.ConfirmationBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.stripe.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    public final BaseBottomSheetDialog fragment;
    public final LiveData confirmViewModelLiveData;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog, BaseBottomSheetDialog baseBottomSheetDialog, LiveData liveData) {
        this.dialog = bottomSheetDialog;
        this.fragment = baseBottomSheetDialog;
        this.confirmViewModelLiveData = liveData;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = this.dialog;
        Fragment fragment = this.fragment;
        LiveData liveData = this.confirmViewModelLiveData;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(liveData, "$confirmViewModelLiveData");
        // findViewById returns null when the id is absent. The coordinator is not checked here and
        // goes to DeferredAction as found.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) dialog.findViewById(R.id.coordinator);
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(com.m7ride.passengerapp.R.id.container);
        // The layout is inflated with no parent and attachToRoot false, so its root has no layout
        // params until they are set below.
        ViewDataBinding binding = DataBindingUtil.inflate(fragment.getLayoutInflater(),
                com.m7ride.passengerapp.R.layout.layout_bottom_sheet_confirm, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, R.layout.layout_bottom_sheet_confirm, null, false)");
        ConfirmationBinding bottomSheetConfirmBinding = (ConfirmationBinding) binding;
        // getViewLifecycleOwner throws when the fragment has no view, so the dialog must be shown
        // while that view exists. Updates stop once the view is destroyed.
        liveData.observe(fragment.getViewLifecycleOwner(), new ObserverHandler(bottomSheetConfirmBinding));
        View view = bottomSheetConfirmBinding.getRoot();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = 80;
        view.setLayoutParams(layoutParams);
        // With no container the panel is never added, yet the deferred action is still posted.
        if (frameLayout != null) {
            frameLayout.addView(bottomSheetConfirmBinding.getRoot());
        }
        bottomSheetConfirmBinding.getRoot().post(new DeferredAction(coordinatorLayout, bottomSheetConfirmBinding, frameLayout));
    }
}
