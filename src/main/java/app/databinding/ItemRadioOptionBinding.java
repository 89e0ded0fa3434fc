package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.booking.deliverytype.DeliveryTypeListItemViewModel;

/**
 * The type Item radio option binding.
 */
public abstract class ItemRadioOptionBinding extends ViewDataBinding {

  /**
   * The Container.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The Radio button.
   */
  @NonNull
  public final RadioButton radioButton;

  /**
   * The Title text.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The Item.
   */
  public DeliveryTypeListItemViewModel item;

  /**
   * Instantiates a new Item radio option binding.
   *
   * @param _bindingComponent the binding component
   * @param _root             the root
   * @param _localFieldCount  the local field count
   * @param itemRadioBtn      the item radio btn
   * @param itemContainer     the item container
   * @param itemTitleText     the item title text
   */
  public ItemRadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton itemRadioBtn, ConstraintLayout itemContainer, TextView itemTitleText) {
    // The impl passes the root as itemContainer, so container is the row itself.
    super(_bindingComponent, _root, _localFieldCount);
    // Argument order is radio, container, title. The impl supplies slots 2, 0 and 1 to match.
    this.radioButton = itemRadioBtn;
    this.container = itemContainer;
    // item is not set here; it stays null until setItem is called.
    this.titleText = itemTitleText;
  }

  /**
   * Sets item.
   *
   * @param item the item
   */
  public abstract void setItem(@Nullable DeliveryTypeListItemViewModel item);
}
