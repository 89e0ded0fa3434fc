package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_manage_coupons_flow: the coupons flow's navigation host, bound to nothing but the flow model.
 */
public class ActivityManageCouponsFlowBinding extends NavHostBinding {

    public ActivityManageCouponsFlowBinding(DataBindingComponent bindings, View root) {
        super(bindings, root);
    }
}
