/*
 * Hides the soft keyboard whenever the observed view scrolls, ignoring the offsets. It holds no
 * state, so the one shared instance can serve every view it is attached to.
 */
package pickupaddress;

import android.view.View;

import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment;

import app.net.AppExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public static final ScrollChangeListener INSTANCE = new ScrollChangeListener();

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int defaultIndex = PickupAddressFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullExpressionValue(view, "v");
        AppExtensionsKt.hideKeyboard(view);
    }
}
