/*
 * Serves as three LiveData observers for the tip screen, told apart by type. Type 0 reacts to text
 * changes by refreshing the OK menu item. Type 1 presses back when a resource carries a close
 * event. Any other type runs when the tip type changes. It then sets the unit label beside the
 * input to a percent sign or the currency symbol and refreshes the OK item.
 */
package app.settip;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.binding.FragmentTipsBinding;
import app.net.Resource;
import app.tips.TipType;

import com.m7ride.passengerapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class TipsObserver implements Observer {
    public final int type;
    public final SetTipFragment fragment;

    public TipsObserver(SetTipFragment setTipFragment, int type) {
        this.type = type;
        this.fragment = setTipFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SetTipFragment setTipFragment = this.fragment;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(setTipFragment, "this$0");
                // The emitted string is not used; the change only triggers a re-check of the OK
                // item.
                setTipFragment.updateOkMenuItem();
                return;
            case 1:
                Fragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a resource whose data is a non-null close event leaves the screen; an empty
                // resource is ignored.
                if ((CloseEvent) resource.getData() != null) {
                    fragment.requireActivity().onBackPressed();
                }
                return;
            default:
                SetTipFragment setTipFragment2 = this.fragment;
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(setTipFragment2, "this$0");
                TipType tipsType = ((SetTipViewModel) setTipFragment2.getViewModel()).tipsType;
                int mapping;
                // A null tip type maps to -1, which leaves the unit label unchanged.
                if (tipsType == null) {
                    mapping = -1;
                } else {
                    mapping = tipsType == TipType.PERCENTAGE ? 1 : tipsType == TipType.CURRENCY ? 2 : -1;
                }
                // For example, PERCENTAGE maps to 1 and shows the percentage string, while
                // CURRENCY maps to 2 and shows the currency symbol.
                if (mapping != 1) {
                    if (mapping == 2) {
                        FragmentTipsBinding binding = setTipFragment2.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tipTypeText.setText((CharSequence) ((SetTipViewModel) setTipFragment2.getViewModel()).currencySymbol.getValue());
                    }
                } else {
                    FragmentTipsBinding binding = setTipFragment2.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tipTypeText.setText(setTipFragment2.getString(R.string.generic_percentage));
                }
                // The OK item is refreshed for every tip type, including the unmapped case.
                setTipFragment2.updateOkMenuItem();
                return;
        }
    }
}
