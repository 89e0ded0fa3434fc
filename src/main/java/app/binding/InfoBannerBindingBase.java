/*
 * Holds an info banner's text views, icon, container and menu model for a generated subclass. The
 * constructor stores four of its view arguments and leaves secondaryLabel out. closeButton is not
 * set here, so it stays null until assigned, and code that uses it must allow for null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.menu2.MenuViewModel;

public abstract class InfoBannerBindingBase extends ViewDataBinding {
    public final TextView primaryText;
    public final ImageView icon;
    public final ConstraintLayout container;
    public final TextView secondaryText;
    /** The banner's close button, in the layouts that have one (set by the subclass). */
    public View closeButton;
    public MenuViewModel model;
    public InfoBannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText,
                                 ImageView icon, ConstraintLayout container, TextView secondaryLabel,
                                 TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.icon = icon;
        this.container = container;
        this.secondaryText = secondaryText;
    }

    public abstract void setModel(MenuViewModel model);
}
