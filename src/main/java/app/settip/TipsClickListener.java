/*
 * Handles two clicks on the tip screen, chosen by type. Type 0 sends a back press to the host
 * activity. Any other type clears the entered text and opens a popup of tip types anchored at the
 * tip-type view. In that popup the fixed-amount title includes the view model's current currency
 * symbol. Selections in the popup go to a TipMenuClickListener of type 1.
 */
package app.settip;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import app.binding.FragmentTipsBinding;

import com.m7ride.passengerapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class TipsClickListener implements View.OnClickListener {
    public final int type;
    public final SetTipFragment fragment;

    public TipsClickListener(SetTipFragment setTipFragment, int type) {
        this.type = type;
        this.fragment = setTipFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().onBackPressed();
                return;
            default:
                SetTipFragment setTipFragment = this.fragment;
                Intrinsics.checkNotNullParameter(setTipFragment, "this$0");
                // The last entered text is reset before the type can change, so a value typed
                // under the old type is not kept.
                setTipFragment.lastEnteredText = "";
                Context context = setTipFragment.getContext();
                // Without a context, for example when the fragment is detached, the click does
                // nothing.
                if (context != null) {
                    FragmentTipsBinding binding = setTipFragment.binding;
                    // A binding that was never set throws instead of anchoring the popup to
                    // nothing.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 8388613 is Gravity.END
                    PopupMenu popupMenu = new PopupMenu(context, binding.tipTypeAnchor, 8388613);
                    new SupportMenuInflater(context).inflate(R.menu.menu_tip_types, popupMenu.getMenu());
                    popupMenu.getMenu().findItem(R.id.menu_tip_types_percentage).setTitle(setTipFragment.getString(R.string.tips_screen_type_percentage));
                    // The currency symbol is read when the popup opens, so the title reflects the
                    // value at that moment.
                    popupMenu.getMenu().findItem(R.id.menu_tip_types_currency).setTitle(setTipFragment.getString(R.string.tips_screen_type_fix_amount, ((SetTipViewModel) setTipFragment.getViewModel()).currencySymbol.getValue()));
                    // Type 1 sends the picked item to the branch that maps menu ids to tip types.
                    popupMenu.setOnMenuItemClickListener(new TipMenuClickListener(setTipFragment, 1));
                    popupMenu.show();
                    return;
                }
                return;
        }
    }
}
