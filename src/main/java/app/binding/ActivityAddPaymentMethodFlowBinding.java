package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_add_payment_method_flow: the flow's navigation host, bound to nothing but the flow model.
 */
public class ActivityAddPaymentMethodFlowBinding extends NavHostBinding {

    public ActivityAddPaymentMethodFlowBinding(DataBindingComponent bindings, View root) {
        super(bindings, root);
    }
}
