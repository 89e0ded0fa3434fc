/*
 * Maps this module's layout resource ids and root-view tags to their data-binding classes, as the
 * androidx DataBinderMapper contract requires. A static SparseIntArray turns each R.layout id into
 * a local number from 1 to 49. getDataBinder switches on that number, checks the root view's tag
 * against the one "layout/<name>_0" string accepted for that layout, and constructs the matching
 * binding from the component and the view. getLayoutId goes the other way, from tag string to
 * R.layout id, through a HashMap, and convertBrIdToString turns a binding variable id into its
 * name. All tables are filled once in static initializers, and the methods here only read them.
 */
package com.belronex.passengerapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.binding.AboutBinding;
import app.binding.ActivityAddFavouriteFlowBinding;
import app.binding.ActivityAddPaymentMethodFlowBinding;
import app.binding.ActivityHistoryBinding;
import app.binding.ActivityManageCouponsFlowBinding;
import app.binding.ActivityManageFavouritesFlowBinding;
import app.binding.LinearLayoutBindingImpl;
import app.binding.SingleViewBindingImpl;
import app.binding.ActivityProfileBinding;
import app.binding.ActivityQuestionsFlowBinding;
import app.binding.ActivitySettingsBinding;
import app.binding.ActivityTipsBinding;
import app.binding.CancellationReasonItemCellLayoutBinding;
import app.binding.CancellationReasonBinding;
import app.binding.FragmentAccountSwitchBottomSheetBinding;
import app.binding.FragmentCancellationReasonListBottomSheetBinding;
import app.binding.FragmentRendaTixBinding;
import app.binding.FragmentConfirmationBinding;
import app.binding.FragmentEditFavouriteBinding;
import app.binding.FragmentEditNamesBinding;
import app.binding.EmailFragmentBindingImpl;
import app.binding.FragmentLorneTiaBinding;
import app.binding.FragmentHistoryDetailsBinding;
import app.binding.FragmentHistoryListBinding;
import app.binding.FragmentHistoryListPageBinding;
import app.binding.FragmentMapSummaryBinding;
import app.binding.RatingBinding;
import app.binding.FragmentSearchAddressBinding;
import app.binding.FragmentSetTipBinding;
import app.binding.FragmentFenvoLiaBinding;
import app.binding.FragmentUserProfileBinding;
import app.binding.FragmentUserSettingsBinding;
import app.binding.WebPageBindingImpl;
import app.binding.GenericErrorBindingImpl;
import app.binding.LayoutAboutListItemBinding;
import app.binding.LayoutAddressListEmptyBinding;
import app.binding.LayoutBottomSheetConfirmBinding;
import app.binding.LayoutDriverVehicleInfoAppBinding;
import app.binding.LayoutHistoryListEmptyBinding;
import app.binding.AddressSuggestionBinding;
import app.binding.ListItemAddressSuggestionSectionHeaderBinding;
import app.binding.ListItemCommunicationLanguageCellLayoutBinding;
import app.binding.ListItemFavouriteActionBinding;
import app.binding.ListItemFavouriteItemBinding;
import app.binding.ListItemHistoryListBinding;
import app.binding.TextPairBindingImpl;
import app.binding.RadioItemBindingImpl;
import app.binding.ListItemTipsBinding;
import app.binding.ViewMapDisplayMarkerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every lookup is keyed by layout id or tag. A layout not registered here is not an error:
 * getDataBinder returns null and getLayoutId returns 0, and collectDependencies lists two further
 * mappers for the library to consult alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Translates an R.layout id into one of the LAYOUT_ constants below, and is sized for the 49
     * entries the static block adds. SparseIntArray.get returns 0 for an id it does not hold,
     * which is why the local numbers start at 1: a result of 0 always means the layout is not one
     * of this class's.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

    /**
     * The local numbers run consecutively from 1 to 49 and only drive the switch in getDataBinder.
     * They are private, so their values never leave this class. Each must stay unique, because a
     * Java switch rejects duplicate case labels, and each must stay above 0, because 0 is the
     * lookup's "not found" result.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    private static final int LAYOUT_ACTIVITYADDFAVOURITEFLOW = 2;

    private static final int LAYOUT_ACTIVITYADDPAYMENTMETHODFLOW = 3;

    private static final int LAYOUT_ACTIVITYHISTORY = 4;

    private static final int LAYOUT_ACTIVITYMANAGECOUPONSFLOW = 5;

    private static final int LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW = 6;

    private static final int LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW = 7;

    private static final int LAYOUT_ACTIVITYONBOARDING = 8;

    private static final int LAYOUT_ACTIVITYPROFILE = 9;

    private static final int LAYOUT_ACTIVITYQUESTIONSFLOW = 10;

    private static final int LAYOUT_ACTIVITYSETTINGS = 11;

    private static final int LAYOUT_ACTIVITYTIPS = 12;

    private static final int LAYOUT_CANCELLATIONREASONITEMCELLLAYOUT = 13;

    private static final int LAYOUT_CANCELLATIONREASONWITHTEXTITEMCELLLAYOUT = 14;

    private static final int LAYOUT_FRAGMENTACCOUNTSWITCHBOTTOMSHEET = 15;

    private static final int LAYOUT_FRAGMENTCANCELLATIONREASONLISTBOTTOMSHEET = 16;

    private static final int LAYOUT_FRAGMENTCONFIRMFAVOURITE = 17;

    private static final int LAYOUT_FRAGMENTCONFIRMATION = 18;

    private static final int LAYOUT_FRAGMENTEDITFAVOURITE = 19;

    private static final int LAYOUT_FRAGMENTEDITNAMES = 20;

    private static final int LAYOUT_FRAGMENTEMAIL = 21;

    private static final int LAYOUT_FRAGMENTFAVOURITEADDRESS = 22;

    private static final int LAYOUT_FRAGMENTHISTORYDETAILS = 23;

    private static final int LAYOUT_FRAGMENTHISTORYLIST = 24;

    private static final int LAYOUT_FRAGMENTHISTORYLISTPAGE = 25;

    private static final int LAYOUT_FRAGMENTMAPSUMMARY = 26;

    private static final int LAYOUT_FRAGMENTRATING = 27;

    private static final int LAYOUT_FRAGMENTSEARCHADDRESS = 28;

    private static final int LAYOUT_FRAGMENTSETTIP = 29;

    private static final int LAYOUT_FRAGMENTUSERCOMMUNICATIONLANGUAGE = 30;

    private static final int LAYOUT_FRAGMENTUSERPROFILE = 31;

    private static final int LAYOUT_FRAGMENTUSERSETTINGS = 32;

    private static final int LAYOUT_FRAGMENTWEB = 33;

    private static final int LAYOUT_GENERICERROR = 34;

    private static final int LAYOUT_LAYOUTABOUTLISTITEM = 35;

    private static final int LAYOUT_LAYOUTADDRESSLISTEMPTY = 36;

    private static final int LAYOUT_LAYOUTBOTTOMSHEETCONFIRM = 37;

    private static final int LAYOUT_LAYOUTDRIVERVEHICLEINFOAPP = 38;

    private static final int LAYOUT_LAYOUTHISTORYLISTEMPTY = 39;

    private static final int LAYOUT_LISTITEMADDRESSSUGGESTION = 40;

    private static final int LAYOUT_LISTITEMADDRESSSUGGESTIONSECTIONHEADER = 41;

    private static final int LAYOUT_LISTITEMCOMMUNICATIONLANGUAGECELLLAYOUT = 42;

    private static final int LAYOUT_LISTITEMFAVOURITEACTION = 43;

    private static final int LAYOUT_LISTITEMFAVOURITEITEM = 44;

    private static final int LAYOUT_LISTITEMHISTORYLIST = 45;

    private static final int LAYOUT_LISTITEMHISTORYRECEIPTDETAILS = 46;

    private static final int LAYOUT_LISTITEMSELECTABLEBOTTOMSHEET = 47;

    private static final int LAYOUT_LISTITEMTIPS = 48;

    /**
     * This is the highest local number, and it equals the count of 49 used to size both lookup
     * tables. A new layout would take 50 and needs four things: its own put in the static block, a
     * case in the switch, a tag entry in InnerLayoutIdLookup and a larger table size.
     */
    private static final int LAYOUT_VIEWMAPDISPLAYMARKER = 49;

    static {
        // Each put pairs a layout resource id with its local number. Putting the same resource id
        // twice keeps only the last value, so each layout appears exactly once. The LAYOUT_ fields
        // are compile-time constants, so they already hold their values when this block runs.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.activity_add_favourite_flow, LAYOUT_ACTIVITYADDFAVOURITEFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.activity_add_payment_method_flow, LAYOUT_ACTIVITYADDPAYMENTMETHODFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.activity_manage_coupons_flow, LAYOUT_ACTIVITYMANAGECOUPONSFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.activity_manage_favourites_flow, LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.activity_manage_payment_methods_flow, LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.activity_questions_flow, LAYOUT_ACTIVITYQUESTIONSFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.activity_tips, LAYOUT_ACTIVITYTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.cancellation_reason_item_cell_layout, LAYOUT_CANCELLATIONREASONITEMCELLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.cancellation_reason_with_text_item_cell_layout, LAYOUT_CANCELLATIONREASONWITHTEXTITEMCELLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_account_switch_bottom_sheet, LAYOUT_FRAGMENTACCOUNTSWITCHBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_cancellation_reason_list_bottom_sheet, LAYOUT_FRAGMENTCANCELLATIONREASONLISTBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_confirm_favourite, LAYOUT_FRAGMENTCONFIRMFAVOURITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_confirmation, LAYOUT_FRAGMENTCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_edit_favourite, LAYOUT_FRAGMENTEDITFAVOURITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_edit_names, LAYOUT_FRAGMENTEDITNAMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_favourite_address, LAYOUT_FRAGMENTFAVOURITEADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_history_details, LAYOUT_FRAGMENTHISTORYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_history_list, LAYOUT_FRAGMENTHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_history_list_page, LAYOUT_FRAGMENTHISTORYLISTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_map_summary, LAYOUT_FRAGMENTMAPSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_rating, LAYOUT_FRAGMENTRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_search_address, LAYOUT_FRAGMENTSEARCHADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_set_tip, LAYOUT_FRAGMENTSETTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_user_communication_language, LAYOUT_FRAGMENTUSERCOMMUNICATIONLANGUAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_user_settings, LAYOUT_FRAGMENTUSERSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.generic_error, LAYOUT_GENERICERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.layout_about_list_item, LAYOUT_LAYOUTABOUTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.layout_address_list_empty, LAYOUT_LAYOUTADDRESSLISTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.layout_bottom_sheet_confirm, LAYOUT_LAYOUTBOTTOMSHEETCONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.layout_driver_vehicle_info_app, LAYOUT_LAYOUTDRIVERVEHICLEINFOAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.layout_history_list_empty, LAYOUT_LAYOUTHISTORYLISTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.list_item_address_suggestion, LAYOUT_LISTITEMADDRESSSUGGESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.list_item_address_suggestion_section_header, LAYOUT_LISTITEMADDRESSSUGGESTIONSECTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.list_item_communication_language_cell_layout, LAYOUT_LISTITEMCOMMUNICATIONLANGUAGECELLLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.list_item_favourite_action, LAYOUT_LISTITEMFAVOURITEACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.list_item_favourite_item, LAYOUT_LISTITEMFAVOURITEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.list_item_history_list, LAYOUT_LISTITEMHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.list_item_history_receipt_details, LAYOUT_LISTITEMHISTORYRECEIPTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.list_item_selectable_bottom_sheet, LAYOUT_LISTITEMSELECTABLEBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.list_item_tips, LAYOUT_LISTITEMTIPS);
        // The order of the puts does not matter for lookups, because SparseIntArray keeps its keys
        // sorted itself and searches them by binary search.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.m7ride.passengerapp.R.layout.view_map_display_marker, LAYOUT_VIEWMAPDISPLAYMARKER);
    }

    /**
     * Lists two further mappers: the base adapters mapper from the data-binding library and one
     * from a separate core package. The list is built anew on each call, with an initial capacity
     * of 2 to match the two adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.belronex.core.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout with a single root view. Trace: for R.layout.fragment_web
     * the lookup gives 33, and case LAYOUT_FRAGMENTWEB checks that the tag equals
     * "layout/fragment_web_0". It then returns a new WebPageBindingImpl. For a resource id missing
     * from the table, the lookup gives 0, the whole block is skipped and null is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A value of 0 here means the id is not one of the 49 layouts registered in the static
        // block.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only inside this branch, so the root views of layouts that are not
            // registered here pass through without being inspected.
            final Object tag = view.getTag();
            // A registered layout whose root has no tag cannot be checked against its expected
            // string, so the method throws a RuntimeException rather than returning null. Null is
            // reserved for layouts this mapper does not know.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern: compare the tag with the single string accepted for
            // that layout, then either construct the binding or throw. No case falls through,
            // because each block ends in a return or a throw. The lookup only yields 1 to 49, and
            // each of those has a case, so the switch needs no default.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    // equals is called on the constant, so a tag of any type is compared without a
                    // cast. A tag that is not an equal String simply fails the test and reaches
                    // the throw below.
                    if ("layout/activity_about_0".equals(tag)) {
                        // The binding class is not named after the layout file. The mapping to
                        // follow is this pairing of tag and class, not a naming pattern.
                        return new AboutBinding(bindingComponent, view);
                    }
                    // Intrinsics.stringPlus appends the tag through String.valueOf, so the message
                    // shows whatever object the root view carried. For example, it shows the tag
                    // of a different layout's root if the wrong view was passed in.
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_about is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYADDFAVOURITEFLOW: {
                    if ("layout/activity_add_favourite_flow_0".equals(tag)) {
                        return new ActivityAddFavouriteFlowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_add_favourite_flow is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYADDPAYMENTMETHODFLOW: {
                    if ("layout/activity_add_payment_method_flow_0".equals(tag)) {
                        return new ActivityAddPaymentMethodFlowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_add_payment_method_flow is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYHISTORY: {
                    if ("layout/activity_history_0".equals(tag)) {
                        return new ActivityHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_history is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYMANAGECOUPONSFLOW: {
                    if ("layout/activity_manage_coupons_flow_0".equals(tag)) {
                        return new ActivityManageCouponsFlowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_manage_coupons_flow is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW: {
                    if ("layout/activity_manage_favourites_flow_0".equals(tag)) {
                        return new ActivityManageFavouritesFlowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_manage_favourites_flow is invalid. Received: ", tag));
                }
                // For R.layout.activity_manage_payment_methods_flow the lookup yields 7, and this
                // case accepts only "layout/activity_manage_payment_methods_flow_0".
                case  LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW: {
                    if ("layout/activity_manage_payment_methods_flow_0".equals(tag)) {
                        // LinearLayoutBindingImpl serves this layout even though its name follows
                        // neither the layout nor the other Activity bindings. The error message
                        // below names the layout, not the class.
                        return new LinearLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_manage_payment_methods_flow is invalid. Received: ", tag));
                }
                // Local number 8. Like case 7, this case returns a binding class whose name does
                // not follow the layout name.
                case  LAYOUT_ACTIVITYONBOARDING: {
                    if ("layout/activity_onboarding_0".equals(tag)) {
                        return new SingleViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_onboarding is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYPROFILE: {
                    if ("layout/activity_profile_0".equals(tag)) {
                        return new ActivityProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_profile is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYQUESTIONSFLOW: {
                    if ("layout/activity_questions_flow_0".equals(tag)) {
                        return new ActivityQuestionsFlowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_questions_flow is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYSETTINGS: {
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_settings is invalid. Received: ", tag));
                }
                case  LAYOUT_ACTIVITYTIPS: {
                    if ("layout/activity_tips_0".equals(tag)) {
                        return new ActivityTipsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for activity_tips is invalid. Received: ", tag));
                }
                case  LAYOUT_CANCELLATIONREASONITEMCELLLAYOUT: {
                    if ("layout/cancellation_reason_item_cell_layout_0".equals(tag)) {
                        return new CancellationReasonItemCellLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for cancellation_reason_item_cell_layout is invalid. Received: ", tag));
                }
                // This layout and cancellation_reason_item_cell_layout are separate entries with
                // separate binding classes. A tag from one never matches the other's case, so
                // passing the root of one with the other's resource id throws.
                case  LAYOUT_CANCELLATIONREASONWITHTEXTITEMCELLLAYOUT: {
                    if ("layout/cancellation_reason_with_text_item_cell_layout_0".equals(tag)) {
                        return new CancellationReasonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for cancellation_reason_with_text_item_cell_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTACCOUNTSWITCHBOTTOMSHEET: {
                    if ("layout/fragment_account_switch_bottom_sheet_0".equals(tag)) {
                        return new FragmentAccountSwitchBottomSheetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_account_switch_bottom_sheet is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCANCELLATIONREASONLISTBOTTOMSHEET: {
                    if ("layout/fragment_cancellation_reason_list_bottom_sheet_0".equals(tag)) {
                        return new FragmentCancellationReasonListBottomSheetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_cancellation_reason_list_bottom_sheet is invalid. Received: ", tag));
                }
                // Local number 17. The accepted tag is "layout/fragment_confirm_favourite_0",
                // which differs from the next case's "layout/fragment_confirmation_0" only after
                // the shared "fragment_confirm" prefix. The whole string is compared, so one is
                // never accepted for the other.
                case  LAYOUT_FRAGMENTCONFIRMFAVOURITE: {
                    if ("layout/fragment_confirm_favourite_0".equals(tag)) {
                        return new FragmentRendaTixBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_confirm_favourite is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTCONFIRMATION: {
                    if ("layout/fragment_confirmation_0".equals(tag)) {
                        return new FragmentConfirmationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_confirmation is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTEDITFAVOURITE: {
                    if ("layout/fragment_edit_favourite_0".equals(tag)) {
                        return new FragmentEditFavouriteBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_edit_favourite is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTEDITNAMES: {
                    if ("layout/fragment_edit_names_0".equals(tag)) {
                        return new FragmentEditNamesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_edit_names is invalid. Received: ", tag));
                }
                // For R.layout.fragment_email the lookup yields 21, and a matching tag produces an
                // EmailFragmentBindingImpl, whose name reverses the usual Fragment-first order.
                case  LAYOUT_FRAGMENTEMAIL: {
                    if ("layout/fragment_email_0".equals(tag)) {
                        return new EmailFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_email is invalid. Received: ", tag));
                }
                // Local number 22. The binding class returned below does not carry the layout's
                // name, so a search for "FavouriteAddress" will not find it.
                case  LAYOUT_FRAGMENTFAVOURITEADDRESS: {
                    if ("layout/fragment_favourite_address_0".equals(tag)) {
                        return new FragmentLorneTiaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_favourite_address is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTHISTORYDETAILS: {
                    if ("layout/fragment_history_details_0".equals(tag)) {
                        return new FragmentHistoryDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_history_details is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTHISTORYLIST: {
                    if ("layout/fragment_history_list_0".equals(tag)) {
                        return new FragmentHistoryListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_history_list is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTHISTORYLISTPAGE: {
                    if ("layout/fragment_history_list_page_0".equals(tag)) {
                        return new FragmentHistoryListPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_history_list_page is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTMAPSUMMARY: {
                    if ("layout/fragment_map_summary_0".equals(tag)) {
                        return new FragmentMapSummaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_map_summary is invalid. Received: ", tag));
                }
                // Local number 27. The tag "layout/fragment_rating_0" yields a RatingBinding. Any
                // other tag, including a null-free tag of another type, throws with the
                // fragment_rating message.
                case  LAYOUT_FRAGMENTRATING: {
                    if ("layout/fragment_rating_0".equals(tag)) {
                        return new RatingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_rating is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSEARCHADDRESS: {
                    if ("layout/fragment_search_address_0".equals(tag)) {
                        return new FragmentSearchAddressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_search_address is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTSETTIP: {
                    if ("layout/fragment_set_tip_0".equals(tag)) {
                        return new FragmentSetTipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_set_tip is invalid. Received: ", tag));
                }
                // Local number 30. Here too the binding class name does not follow the layout
                // name.
                case  LAYOUT_FRAGMENTUSERCOMMUNICATIONLANGUAGE: {
                    if ("layout/fragment_user_communication_language_0".equals(tag)) {
                        return new FragmentFenvoLiaBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_user_communication_language is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTUSERPROFILE: {
                    if ("layout/fragment_user_profile_0".equals(tag)) {
                        return new FragmentUserProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_user_profile is invalid. Received: ", tag));
                }
                case  LAYOUT_FRAGMENTUSERSETTINGS: {
                    if ("layout/fragment_user_settings_0".equals(tag)) {
                        return new FragmentUserSettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_user_settings is invalid. Received: ", tag));
                }
                // Local number 33, the case used in the trace on getDataBinder.
                case  LAYOUT_FRAGMENTWEB: {
                    if ("layout/fragment_web_0".equals(tag)) {
                        return new WebPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for fragment_web is invalid. Received: ", tag));
                }
                // Local number 34. generic_error has no fragment_ or layout_ prefix, and its tag
                // is built from the bare resource name in the same way: "layout/" + name + "_0".
                case  LAYOUT_GENERICERROR: {
                    if ("layout/generic_error_0".equals(tag)) {
                        return new GenericErrorBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for generic_error is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTABOUTLISTITEM: {
                    if ("layout/layout_about_list_item_0".equals(tag)) {
                        return new LayoutAboutListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_about_list_item is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTADDRESSLISTEMPTY: {
                    if ("layout/layout_address_list_empty_0".equals(tag)) {
                        return new LayoutAddressListEmptyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_address_list_empty is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTBOTTOMSHEETCONFIRM: {
                    if ("layout/layout_bottom_sheet_confirm_0".equals(tag)) {
                        return new LayoutBottomSheetConfirmBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_bottom_sheet_confirm is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTDRIVERVEHICLEINFOAPP: {
                    if ("layout/layout_driver_vehicle_info_app_0".equals(tag)) {
                        return new LayoutDriverVehicleInfoAppBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_driver_vehicle_info_app is invalid. Received: ", tag));
                }
                case  LAYOUT_LAYOUTHISTORYLISTEMPTY: {
                    if ("layout/layout_history_list_empty_0".equals(tag)) {
                        return new LayoutHistoryListEmptyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_history_list_empty is invalid. Received: ", tag));
                }
                // Local number 40. The tag must be the full
                // "layout/list_item_address_suggestion_0". The root of the section header layout
                // carries a tag that only extends this one, and it is rejected here by the exact
                // comparison.
                case  LAYOUT_LISTITEMADDRESSSUGGESTION: {
                    if ("layout/list_item_address_suggestion_0".equals(tag)) {
                        return new AddressSuggestionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_address_suggestion is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTITEMADDRESSSUGGESTIONSECTIONHEADER: {
                    if ("layout/list_item_address_suggestion_section_header_0".equals(tag)) {
                        return new ListItemAddressSuggestionSectionHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_address_suggestion_section_header is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTITEMCOMMUNICATIONLANGUAGECELLLAYOUT: {
                    if ("layout/list_item_communication_language_cell_layout_0".equals(tag)) {
                        return new ListItemCommunicationLanguageCellLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_communication_language_cell_layout is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTITEMFAVOURITEACTION: {
                    if ("layout/list_item_favourite_action_0".equals(tag)) {
                        return new ListItemFavouriteActionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_favourite_action is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTITEMFAVOURITEITEM: {
                    if ("layout/list_item_favourite_item_0".equals(tag)) {
                        return new ListItemFavouriteItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_favourite_item is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTITEMHISTORYLIST: {
                    if ("layout/list_item_history_list_0".equals(tag)) {
                        return new ListItemHistoryListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_history_list is invalid. Received: ", tag));
                }
                // Local number 46. The receipt details list item returns TextPairBindingImpl,
                // another class whose name does not follow its layout.
                case  LAYOUT_LISTITEMHISTORYRECEIPTDETAILS: {
                    if ("layout/list_item_history_receipt_details_0".equals(tag)) {
                        return new TextPairBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_history_receipt_details is invalid. Received: ", tag));
                }
                // Local number 47. The selectable bottom sheet item returns RadioItemBindingImpl.
                case  LAYOUT_LISTITEMSELECTABLEBOTTOMSHEET: {
                    if ("layout/list_item_selectable_bottom_sheet_0".equals(tag)) {
                        return new RadioItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_selectable_bottom_sheet is invalid. Received: ", tag));
                }
                case  LAYOUT_LISTITEMTIPS: {
                    if ("layout/list_item_tips_0".equals(tag)) {
                        return new ListItemTipsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for list_item_tips is invalid. Received: ", tag));
                }
                // Local number 49, the last case. A new layout needs a case added after it with
                // the same compare, return or throw shape.
                case  LAYOUT_VIEWMAPDISPLAYMARKER: {
                    if ("layout/view_map_display_marker_0".equals(tag)) {
                        return new ViewMapDisplayMarkerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for view_map_display_marker is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every
        // registered id either returns a binding or throws inside the switch.
        return null;
    }

    /**
     * The array form handles layouts with several root views. Null or empty input returns null
     * before any lookup, so views[0] below always exists.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // This is the same id translation as the single-view form, and 0 again means the layout is
        // not registered here.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is inspected. A missing tag on a registered layout throws
            // the same RuntimeException as the single-view form.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that does not throw ends here. No switch follows the tag check, so a
        // registered layout with a tagged first root still gets null from this form. This class
        // builds its bindings only in the single-view getDataBinder.
        return null;
    }

    /**
     * Resolves a root-view tag string to its R.layout id, the reverse of the check in
     * getDataBinder. Example: "layout/fragment_rating_0" yields R.layout.fragment_rating, while
     * "layout/fragment_rating_1" or any unlisted string yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0, the same result as an unknown tag, so callers can treat 0 as the
        // only "not found" value.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key. The conditional below tests for that before
        // unboxing, because unboxing a null Integer would throw NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 5 give the six
     * names stored there, and any other id, including a negative one, gives null, because
     * SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * A table from variable id to variable name, sized for its six entries. Id 0 holds "_all", and
     * the remaining names follow in alphabetical order, so each id from 1 to 5 is that name's
     * position in the sorted list.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(6);

        static {
            // Id 0 is "_all". The names from "description" to "viewModel" occupy ids 1 to 5 in
            // sorted order.
            sKeys.put(0, "_all");
            sKeys.put(1, "description");
            sKeys.put(2, "sharedViewModel");
            sKeys.put(3, "state");
            sKeys.put(4, "text");
            sKeys.put(5, "viewModel");
        }
    }

    /**
     * A table from root-view tag to R.layout id, read by getLayoutId. It holds the same 49 layouts
     * as INTERNAL_LAYOUT_ID_LOOKUP, and each key is exactly the string its case in getDataBinder
     * accepts. A tag accepted there therefore resolves here, and any id resolved here is one the
     * switch handles. Adding or renaming a layout means changing both tables and the switch
     * together.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

        static {
            // Keys follow the pattern "layout/" + resource name + "_0". The "_0" suffix is part of
            // the exact string, so a tag that drops or changes it is not found, and getLayoutId
            // returns 0 for it.
            sKeys.put("layout/activity_about_0", com.m7ride.passengerapp.R.layout.activity_about);
            sKeys.put("layout/activity_add_favourite_flow_0", com.m7ride.passengerapp.R.layout.activity_add_favourite_flow);
            sKeys.put("layout/activity_add_payment_method_flow_0", com.m7ride.passengerapp.R.layout.activity_add_payment_method_flow);
            sKeys.put("layout/activity_history_0", com.m7ride.passengerapp.R.layout.activity_history);
            sKeys.put("layout/activity_manage_coupons_flow_0", com.m7ride.passengerapp.R.layout.activity_manage_coupons_flow);
            sKeys.put("layout/activity_manage_favourites_flow_0", com.m7ride.passengerapp.R.layout.activity_manage_favourites_flow);
            sKeys.put("layout/activity_manage_payment_methods_flow_0", com.m7ride.passengerapp.R.layout.activity_manage_payment_methods_flow);
            sKeys.put("layout/activity_onboarding_0", com.m7ride.passengerapp.R.layout.activity_onboarding);
            sKeys.put("layout/activity_profile_0", com.m7ride.passengerapp.R.layout.activity_profile);
            sKeys.put("layout/activity_questions_flow_0", com.m7ride.passengerapp.R.layout.activity_questions_flow);
            sKeys.put("layout/activity_settings_0", com.m7ride.passengerapp.R.layout.activity_settings);
            sKeys.put("layout/activity_tips_0", com.m7ride.passengerapp.R.layout.activity_tips);
            sKeys.put("layout/cancellation_reason_item_cell_layout_0", com.m7ride.passengerapp.R.layout.cancellation_reason_item_cell_layout);
            sKeys.put("layout/cancellation_reason_with_text_item_cell_layout_0", com.m7ride.passengerapp.R.layout.cancellation_reason_with_text_item_cell_layout);
            sKeys.put("layout/fragment_account_switch_bottom_sheet_0", com.m7ride.passengerapp.R.layout.fragment_account_switch_bottom_sheet);
            sKeys.put("layout/fragment_cancellation_reason_list_bottom_sheet_0", com.m7ride.passengerapp.R.layout.fragment_cancellation_reason_list_bottom_sheet);
            sKeys.put("layout/fragment_confirm_favourite_0", com.m7ride.passengerapp.R.layout.fragment_confirm_favourite);
            sKeys.put("layout/fragment_confirmation_0", com.m7ride.passengerapp.R.layout.fragment_confirmation);
            sKeys.put("layout/fragment_edit_favourite_0", com.m7ride.passengerapp.R.layout.fragment_edit_favourite);
            sKeys.put("layout/fragment_edit_names_0", com.m7ride.passengerapp.R.layout.fragment_edit_names);
            sKeys.put("layout/fragment_email_0", com.m7ride.passengerapp.R.layout.fragment_email);
            sKeys.put("layout/fragment_favourite_address_0", com.m7ride.passengerapp.R.layout.fragment_favourite_address);
            sKeys.put("layout/fragment_history_details_0", com.m7ride.passengerapp.R.layout.fragment_history_details);
            sKeys.put("layout/fragment_history_list_0", com.m7ride.passengerapp.R.layout.fragment_history_list);
            sKeys.put("layout/fragment_history_list_page_0", com.m7ride.passengerapp.R.layout.fragment_history_list_page);
            sKeys.put("layout/fragment_map_summary_0", com.m7ride.passengerapp.R.layout.fragment_map_summary);
            sKeys.put("layout/fragment_rating_0", com.m7ride.passengerapp.R.layout.fragment_rating);
            sKeys.put("layout/fragment_search_address_0", com.m7ride.passengerapp.R.layout.fragment_search_address);
            sKeys.put("layout/fragment_set_tip_0", com.m7ride.passengerapp.R.layout.fragment_set_tip);
            sKeys.put("layout/fragment_user_communication_language_0", com.m7ride.passengerapp.R.layout.fragment_user_communication_language);
            sKeys.put("layout/fragment_user_profile_0", com.m7ride.passengerapp.R.layout.fragment_user_profile);
            sKeys.put("layout/fragment_user_settings_0", com.m7ride.passengerapp.R.layout.fragment_user_settings);
            sKeys.put("layout/fragment_web_0", com.m7ride.passengerapp.R.layout.fragment_web);
            sKeys.put("layout/generic_error_0", com.m7ride.passengerapp.R.layout.generic_error);
            sKeys.put("layout/layout_about_list_item_0", com.m7ride.passengerapp.R.layout.layout_about_list_item);
            sKeys.put("layout/layout_address_list_empty_0", com.m7ride.passengerapp.R.layout.layout_address_list_empty);
            sKeys.put("layout/layout_bottom_sheet_confirm_0", com.m7ride.passengerapp.R.layout.layout_bottom_sheet_confirm);
            sKeys.put("layout/layout_driver_vehicle_info_app_0", com.m7ride.passengerapp.R.layout.layout_driver_vehicle_info_app);
            sKeys.put("layout/layout_history_list_empty_0", com.m7ride.passengerapp.R.layout.layout_history_list_empty);
            sKeys.put("layout/list_item_address_suggestion_0", com.m7ride.passengerapp.R.layout.list_item_address_suggestion);
            sKeys.put("layout/list_item_address_suggestion_section_header_0", com.m7ride.passengerapp.R.layout.list_item_address_suggestion_section_header);
            sKeys.put("layout/list_item_communication_language_cell_layout_0", com.m7ride.passengerapp.R.layout.list_item_communication_language_cell_layout);
            sKeys.put("layout/list_item_favourite_action_0", com.m7ride.passengerapp.R.layout.list_item_favourite_action);
            sKeys.put("layout/list_item_favourite_item_0", com.m7ride.passengerapp.R.layout.list_item_favourite_item);
            sKeys.put("layout/list_item_history_list_0", com.m7ride.passengerapp.R.layout.list_item_history_list);
            sKeys.put("layout/list_item_history_receipt_details_0", com.m7ride.passengerapp.R.layout.list_item_history_receipt_details);
            sKeys.put("layout/list_item_selectable_bottom_sheet_0", com.m7ride.passengerapp.R.layout.list_item_selectable_bottom_sheet);
            sKeys.put("layout/list_item_tips_0", com.m7ride.passengerapp.R.layout.list_item_tips);
            // This is the last of the 49 tag entries, and it matches the string checked in case
            // LAYOUT_VIEWMAPDISPLAYMARKER.
            sKeys.put("layout/view_map_display_marker_0", com.m7ride.passengerapp.R.layout.view_map_display_marker);
        }
    }
}
