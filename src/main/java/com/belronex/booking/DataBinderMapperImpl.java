/*
 * Maps layout resource ids and tag strings to data binding objects, and variable ids to their
 * names, for 23 layouts. Three static tables are filled once, when the class loads: a
 * layout-id-to-index lookup, a tag-to-layout-id map and a variable-name map. getDataBinder turns a
 * layout id into a local index from 1 to 23, checks the root view's tag against the one string
 * expected for that layout, and only then constructs the binding. getLayoutId goes the other way,
 * from a tag to a layout id. convertBrIdToString reads the name table, and collectDependencies
 * reports that no other mapper is chained.
 */
package com.belronex.booking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityBookingBindingImpl;
import app.databinding.AssigningDriverStatusBinding;
import app.databinding.BookingActionsBindingImpl;
import app.databinding.DeliveryOrderFragmentBinding;
import app.databinding.DeliveryTypeItemBindingImpl;
import app.databinding.DeliveryTypeListBindingImpl;
import app.databinding.DepartmentListBindingImpl;
import app.databinding.FragmentAddressBinding;
import app.databinding.FragmentCustomFieldDialogBinding;
import app.databinding.FragmentOfferBinding;
import app.databinding.FragmentPairingInfoSelectionBinding;
import app.databinding.FragmentPaymentAuthorizationBindingImpl;
import app.databinding.FragmentPendingElnoViaBindingImpl;
import app.databinding.FragmentPickupAddressBinding;
import app.databinding.ItemRadioOptionBindingImpl;
import app.databinding.LayoutDriverVehicleInfoBookingBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.SearchFieldBindingImpl;
import app.databinding.SuggestionItemBindingImpl;
import app.databinding.TextInputBindingImpl;
import app.databinding.TwoTextItemBinding;

import com.m7ride.passengerapp.booking.R;

import databinding.FragmentPairingCodeValidationBinding;
import databinding.FragmentPairingFinalizationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The androidx data binding library calls these overrides through the DataBinderMapper contract
 * when a layout is inflated or bound, so every method answers through return values and exceptions
 * rather than state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps an R.layout id to the local index used as a switch label in getDataBinder.
     * SparseIntArray.get returns 0 for a key it does not hold, so the local indexes start at 1 and
     * 0 can mean "not a layout of this mapper". The capacity of 23 equals the number of entries
     * put into it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);
    /**
     * Each constant must equal the value stored in the lookup for the same layout. A mismatch
     * would send that layout to another case, whose tag comparison would then fail with an
     * IllegalArgumentException.
     */
    private static final int LAYOUT_ACTIVITYBOOKING = 1;
    private static final int LAYOUT_DELIVERYTYPEITEMCELLLAYOUT = 2;
    private static final int LAYOUT_FRAGMENTADDRESS = 3;
    private static final int LAYOUT_FRAGMENTASSIGNINGDRIVER = 4;
    private static final int LAYOUT_FRAGMENTCUSTOMFIELDDIALOG = 5;
    private static final int LAYOUT_FRAGMENTDELIVERYORDER = 6;
    private static final int LAYOUT_FRAGMENTDELIVERYTYPELISTBOTTOMSHEET = 7;
    private static final int LAYOUT_FRAGMENTDEPARTMENTLISTBOTTOMSHEET = 8;
    /**
     * The switch in getDataBinder uses these constant names only up to 8; from 9 on its case
     * labels are plain literals. Changing one of these values therefore does not move the matching
     * case.
     */
    private static final int LAYOUT_FRAGMENTDRIVERDETAILS = 9;
    private static final int LAYOUT_FRAGMENTOFFER = 10;
    private static final int LAYOUT_FRAGMENTPAIRINGCODEVALIDATION = 11;
    private static final int LAYOUT_FRAGMENTPAIRINGFINALIZATION = 12;
    private static final int LAYOUT_FRAGMENTPAIRINGINFOSELECTION = 13;
    private static final int LAYOUT_FRAGMENTPAYMENTAUTHORIZATION = 14;
    private static final int LAYOUT_FRAGMENTPENDINGRIDETRACKING = 15;
    private static final int LAYOUT_FRAGMENTPICKUPADDRESS = 16;
    private static final int LAYOUT_FRAGMENTRIDETRACKINGCALLBOTTOMSHEET = 17;
    private static final int LAYOUT_FRAGMENTTIPSSTRIP = 18;
    private static final int LAYOUT_LAYOUTDRIVERVEHICLEINFOBOOKING = 19;
    private static final int LAYOUT_LAYOUTEMPTY = 20;
    private static final int LAYOUT_LISTITEMCUSTOMFIELDSELECT = 21;
    private static final int LAYOUT_LISTITEMCUSTOMFIELDTEXT = 22;
    private static final int LAYOUT_LISTITEMPAIRINGINFOSUGGESTIONS = 23;

    /**
     * Variable ids and their names, read only by convertBrIdToString. Id 0 is stored as "_all";
     * the other three ids are consecutive values. SparseArray.get returns null for an id that was
     * never put.
     */
    public static class BrIdNames {
        public static final SparseArray<String> namesById = new SparseArray<>(4);

        static {
            namesById.put(0, "_all");
            namesById.put(8257536, "menuViewModel");
            namesById.put(8257537, "state");
            namesById.put(8257538, "viewModel");
        }
    }

    /**
     * Tag strings of the form "layout/<layout name>_0", each mapped to its R.layout id, for the
     * reverse lookup in getLayoutId. Each key must be the same text that getDataBinder compares
     * against for that layout, or a view found by tag would be rejected when it is bound.
     */
    public static class TagLayoutIds {
        public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(23);

        static {
            layoutIdsByTag.put("layout/activity_booking_0", R.layout.activity_booking);
            layoutIdsByTag.put("layout/delivery_type_item_cell_layout_0", R.layout.delivery_type_item_cell_layout);
            layoutIdsByTag.put("layout/fragment_address_0", R.layout.fragment_address);
            layoutIdsByTag.put("layout/fragment_assigning_driver_0", R.layout.fragment_assigning_driver);
            layoutIdsByTag.put("layout/fragment_custom_field_dialog_0", R.layout.fragment_custom_field_dialog);
            layoutIdsByTag.put("layout/fragment_delivery_order_0", R.layout.fragment_delivery_order);
            layoutIdsByTag.put("layout/fragment_delivery_type_list_bottom_sheet_0", R.layout.fragment_delivery_type_list_bottom_sheet);
            layoutIdsByTag.put("layout/fragment_department_list_bottom_sheet_0", R.layout.fragment_department_list_bottom_sheet);
            layoutIdsByTag.put("layout/fragment_driver_details_0", R.layout.fragment_driver_details);
            layoutIdsByTag.put("layout/fragment_offer_0", R.layout.fragment_offer);
            layoutIdsByTag.put("layout/fragment_pairing_code_validation_0", R.layout.fragment_pairing_code_validation);
            layoutIdsByTag.put("layout/fragment_pairing_finalization_0", R.layout.fragment_pairing_finalization);
            layoutIdsByTag.put("layout/fragment_pairing_info_selection_0", R.layout.fragment_pairing_info_selection);
            layoutIdsByTag.put("layout/fragment_payment_authorization_0", R.layout.fragment_payment_authorization);
            layoutIdsByTag.put("layout/fragment_pending_ride_tracking_0", R.layout.fragment_pending_ride_tracking);
            layoutIdsByTag.put("layout/fragment_pickup_address_0", R.layout.fragment_pickup_address);
            layoutIdsByTag.put("layout/fragment_ride_tracking_call_bottom_sheet_0", R.layout.fragment_ride_tracking_call_bottom_sheet);
            layoutIdsByTag.put("layout/fragment_tips_strip_0", R.layout.fragment_tips_strip);
            layoutIdsByTag.put("layout/layout_driver_vehicle_info_booking_0", R.layout.layout_driver_vehicle_info_booking);
            layoutIdsByTag.put("layout/layout_empty_0", R.layout.layout_empty);
            layoutIdsByTag.put("layout/list_item_custom_field_select_0", R.layout.list_item_custom_field_select);
            layoutIdsByTag.put("layout/list_item_custom_field_text_0", R.layout.list_item_custom_field_text);
            layoutIdsByTag.put("layout/list_item_pairing_info_suggestions_0", R.layout.list_item_pairing_info_suggestions);
        }
    }

    /**
     * Looks the id up in BrIdNames. It returns null for any id outside the four entries; for
     * example, 0 gives "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.namesById.get(localId);
    }

    /**
     * Returns a new, empty list on each call, so no other mapper is chained behind this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }

    static {
        // Fills the lookup in the same order as the constants: activity_booking becomes 1, and so
        // on up to list_item_pairing_info_suggestions as 23. The static block runs once before any
        // method can read the table, so getDataBinder never sees it half filled.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_type_item_cell_layout, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assigning_driver, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_field_dialog, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_order, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_type_list_bottom_sheet, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_list_bottom_sheet, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_details, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pairing_code_validation, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pairing_finalization, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pairing_info_selection, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_authorization, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_ride_tracking, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_address, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_tracking_call_bottom_sheet, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tips_strip, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_driver_vehicle_info_booking, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_custom_field_select, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_custom_field_text, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pairing_info_suggestions, 23);
    }

    /**
     * Validates in a fixed order. It first returns null for a layout id that is not in the lookup,
     * then throws RuntimeException if the view has no tag, then throws IllegalArgumentException if
     * the tag is not the one expected. For example, R.layout.fragment_offer maps to 10, its tag
     * must be "layout/fragment_offer_0", and the result is a new FragmentOfferBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // An unknown layout id yields 0, the lookup's default value. That is how a caller can
        // offer any layout to this mapper and get null back instead of an exception.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is checked before the switch, so an untagged view of a known layout fails with
        // the general message rather than with a layout-specific one.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case calls equals on the string literal, so a null or non-String tag can never
        // match. A tag from another layout, such as "layout/layout_empty_0" arriving under index
        // 10, reaches that case's throw and shows the received tag in the message.
        switch (localizedLayoutId) {
            case LAYOUT_ACTIVITYBOOKING /*1*/:
                if ("layout/activity_booking_0".equals(tag)) {
                    return new ActivityBookingBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_booking is invalid. Received: " + tag);
            case LAYOUT_DELIVERYTYPEITEMCELLLAYOUT /*2*/:
                if ("layout/delivery_type_item_cell_layout_0".equals(tag)) {
                    return new ItemRadioOptionBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for delivery_type_item_cell_layout is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTADDRESS /*3*/:
                if ("layout/fragment_address_0".equals(tag)) {
                    return new FragmentAddressBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTASSIGNINGDRIVER /*4*/:
                if ("layout/fragment_assigning_driver_0".equals(tag)) {
                    return new AssigningDriverStatusBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_assigning_driver is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCUSTOMFIELDDIALOG /*5*/:
                if ("layout/fragment_custom_field_dialog_0".equals(tag)) {
                    return new FragmentCustomFieldDialogBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_custom_field_dialog is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDELIVERYORDER /*6*/:
                if ("layout/fragment_delivery_order_0".equals(tag)) {
                    return new DeliveryOrderFragmentBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delivery_order is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDELIVERYTYPELISTBOTTOMSHEET /*7*/:
                if ("layout/fragment_delivery_type_list_bottom_sheet_0".equals(tag)) {
                    return new DeliveryTypeListBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_delivery_type_list_bottom_sheet is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDEPARTMENTLISTBOTTOMSHEET /*8*/:
                if ("layout/fragment_department_list_bottom_sheet_0".equals(tag)) {
                    return new DepartmentListBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_department_list_bottom_sheet is invalid. Received: " + tag);
            // From here on, the labels are the literal values of the constants. Keep them equal to
            // the lookup entries for the same layouts.
            case 9:
                if ("layout/fragment_driver_details_0".equals(tag)) {
                    return new BookingActionsBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_driver_details is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_offer_0".equals(tag)) {
                    return new FragmentOfferBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
            case 11:
                if ("layout/fragment_pairing_code_validation_0".equals(tag)) {
                    return new FragmentPairingCodeValidationBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pairing_code_validation is invalid. Received: " + tag);
            case 12:
                if ("layout/fragment_pairing_finalization_0".equals(tag)) {
                    return new FragmentPairingFinalizationBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pairing_finalization is invalid. Received: " + tag);
            case 13:
                if ("layout/fragment_pairing_info_selection_0".equals(tag)) {
                    return new FragmentPairingInfoSelectionBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pairing_info_selection is invalid. Received: " + tag);
            case 14:
                if ("layout/fragment_payment_authorization_0".equals(tag)) {
                    return new FragmentPaymentAuthorizationBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_payment_authorization is invalid. Received: " + tag);
            case 15:
                if ("layout/fragment_pending_ride_tracking_0".equals(tag)) {
                    return new FragmentPendingElnoViaBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pending_ride_tracking is invalid. Received: " + tag);
            case 16:
                if ("layout/fragment_pickup_address_0".equals(tag)) {
                    return new FragmentPickupAddressBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pickup_address is invalid. Received: " + tag);
            case 17:
                if ("layout/fragment_ride_tracking_call_bottom_sheet_0".equals(tag)) {
                    return new TwoTextItemBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ride_tracking_call_bottom_sheet is invalid. Received: " + tag);
            case 18:
                if ("layout/fragment_tips_strip_0".equals(tag)) {
                    return new RecyclerListBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tips_strip is invalid. Received: " + tag);
            case 19:
                if ("layout/layout_driver_vehicle_info_booking_0".equals(tag)) {
                    return new LayoutDriverVehicleInfoBookingBinding(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_driver_vehicle_info_booking is invalid. Received: " + tag);
            case 20:
                if ("layout/layout_empty_0".equals(tag)) {
                    return new DeliveryTypeItemBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
            case 21:
                if ("layout/list_item_custom_field_select_0".equals(tag)) {
                    return new SearchFieldBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_custom_field_select is invalid. Received: " + tag);
            case 22:
                if ("layout/list_item_custom_field_text_0".equals(tag)) {
                    return new TextInputBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_custom_field_text is invalid. Received: " + tag);
            case 23:
                if ("layout/list_item_pairing_info_suggestions_0".equals(tag)) {
                    return new SuggestionItemBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_pairing_info_suggestions is invalid. Received: " + tag);
            // Every value in the lookup is between 1 and 23 and each has a case above, so this
            // branch returns null only for an index that has no case.
            default:
                return null;
        }
    }

    /**
     * The overload for several root views never builds a binding; it always returns null. A null
     * or empty array returns null at once. Otherwise, if the layout is known and the first view
     * has no tag, it throws the same RuntimeException as the single-view overload. Views after the
     * first are not examined.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The reverse of the tag check in getDataBinder: it returns the layout id stored for the tag,
     * and 0 for a null or unknown tag. For example, "layout/layout_empty_0" gives
     * R.layout.layout_empty.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an absent key. Checking for it before intValue avoids a
        // NullPointerException from unboxing, and it turns the miss into the 0 result.
        Integer tmpVal = TagLayoutIds.layoutIdsByTag.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
