/*
 * Holds the about screen's view references and its model for the generated subclass, which does
 * the binding. The constructor stores the three included item bindings, the toolbar and the
 * subtitle. It passes the local field count on to ViewDataBinding, which sizes its observer slots
 * from that number.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import about.AboutViewModel;

public abstract class AboutBindingBase extends ViewDataBinding {
    public final StringPairBinding appFeedbackItem;
    public final StringPairBinding fleetFeedbackItem;
    public final StringPairBinding privacyPolicyItem;
    public final Toolbar toolbar;
    public final TextView subtitle;
    public AboutViewModel model;
    public AboutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                            StringPairBinding appFeedbackItem, StringPairBinding fleetFeedbackItem,
                            StringPairBinding privacyPolicyItem, Toolbar toolbar, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appFeedbackItem = appFeedbackItem;
        this.fleetFeedbackItem = fleetFeedbackItem;
        this.privacyPolicyItem = privacyPolicyItem;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
    }

    public abstract void setModel(AboutViewModel model);
}
