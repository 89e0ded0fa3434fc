/*
 * Sets the visibility of the pickup-address screen's views from the LiveData exposed by a
 * PickupAddressViewModel and its address-search model. The constructor collects the layout's views
 * into an array and hands them to the superclass. Changes to observed LiveData and calls to
 * setScrollViewModel set low bits in dirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits, re-reads only the LiveData the changed bits affect, derives visibilities
 * from them, and applies only the visibilities whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import address.AddressViewModel;
import pickupaddress.PickupAddressViewModel;

import com.m7ride.passengerapp.booking.R;

import java.util.List;

/**
 * Holds only the container view itself; every other bound view and the scrollViewModel field
 * belong to LayoutMotionScrollBinding, whose constructor receives them in a fixed argument order.
 */
public class FragmentPickupAddressBinding extends LayoutMotionScrollBinding {

    /**
     * Maps view ids to slots 10 through 19 of the 20-entry array that mapBindings fills, so the
     * constructor can pull each view out by index.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    static {
        viewIdIndex.put(R.id.fragment_pickup_address_toolbar, 10);
        viewIdIndex.put(R.id.fragment_pickup_address_info_banner, 11);
        viewIdIndex.put(R.id.fragment_pickup_address_destination_button, 12);
        viewIdIndex.put(R.id.fragment_pickup_address_pickup, 13);
        viewIdIndex.put(R.id.fragment_pickup_address_destination, 14);
        viewIdIndex.put(R.id.fragment_pickup_address_start_space, 15);
        viewIdIndex.put(R.id.fragment_pickup_address_end_space, 16);
        viewIdIndex.put(R.id.fragment_pickup_address_location_space, 17);
        viewIdIndex.put(R.id.fragment_pickup_address_suggestion_space, 18);
        viewIdIndex.put(R.id.fragment_pickup_address_user_addresses, 19);
    }

    // Bits 0-5: observed LiveData fields, bit 6: view model, bit 7: full rebind
    public long dirtyFlags = -1L;
    /**
     * Taken from slot 2 of the bindings array; its visibility is written only when list items,
     * mode or the view model change.
     */
    public final FrameLayout container;

    /**
     * Gathers the root's views into a 20-slot array, using viewIdIndex for the id-mapped slots,
     * before delegating to the private constructor.
     */
    public FragmentPickupAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewIdIndex));
    }

    private FragmentPickupAddressBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 6 tells the base class how many LiveData observation slots to keep, matching local
        // field ids 0 to 5 used below; each cast must match the view type at that array index, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 6, (Space) bindings[8], (Space) bindings[7], (ComposeView) bindings[14], (ComposeView) bindings[12], (NestedScrollView) bindings[1], (FrameLayout) bindings[6], (Space) bindings[16], (FrameLayout) bindings[5], (ComposeView) bindings[11], (Space) bindings[17], (MotionLayout) bindings[0], (ComposeView) bindings[13], (ProgressBar) bindings[4], (ImageView) bindings[9], (Space) bindings[15], (Space) bindings[18], (ComposeView) bindings[3], (ComposeView) bindings[10], (FragmentContainerView) bindings[19]);
        // Bound views get their tags cleared once the binding holds direct references to them.
        this.topSpacer.setTag(null);
        this.bottomSpacer.setTag(null);
        this.scrollView.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.motionLayout.setTag(null);
        this.progressBar.setTag(null);
        this.imageView.setTag(null);
        this.bottomCompose.setTag(null);
        this.container = (FrameLayout) bindings[2];
        this.container.setTag(null);
        // Storing the binding under the dataBinding key on the root lets it be looked up again
        // from that view.
        root.setTag(com.m7ride.passengerapp.R.id.dataBinding, this);
        // Forces the first executeBindings pass to compute every visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits, including the initial -1, with the
                // full-rebind bit; every mask in executeBindings includes 0x80, so every
                // visibility is recomputed.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings takes and clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration for that LiveData; a true
        // result tells the base class the change needs a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeScrollViewModelAddressSearchIsLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeScrollViewModelAddressSearchIsGoogleAddress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeScrollViewModelModeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeScrollViewModelAddressSearchListItems((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeScrollViewModelAddressSearchIsSuggestionsShown((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeScrollViewModelAddressSearchIsSelectionVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    // Field id 0 means every property of the observed object changed
    private boolean onChangeScrollViewModelAddressSearchIsLoading(androidx.lifecycle.MutableLiveData ScrollViewModelAddressSearchIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 appears only in mask 0xc5 (besides 0xff), so a loading change
                    // recomputes only the progress bar.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollViewModelAddressSearchIsGoogleAddress(androidx.lifecycle.MutableLiveData ScrollViewModelAddressSearchIsGoogleAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 appears in mask 0xce, so it recomputes the two spacers and the image
                    // view.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollViewModelModeLiveData(androidx.lifecycle.MutableLiveData ScrollViewModelModeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is part of every visibility mask, because each visibility depends on
                    // the current mode.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollViewModelAddressSearchListItems(androidx.lifecycle.MutableLiveData ScrollViewModelAddressSearchListItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 appears in masks 0xcc and 0xce, driving bottomCompose, container,
                    // the spacers and the image view.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollViewModelAddressSearchIsSuggestionsShown(androidx.lifecycle.MutableLiveData ScrollViewModelAddressSearchIsSuggestionsShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 appears in masks 0xf4 and 0xd4, driving the scroll view and
                    // secondContainer.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScrollViewModelAddressSearchIsSelectionVisible(androidx.lifecycle.MutableLiveData ScrollViewModelAddressSearchIsSelectionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 appears in masks 0xf4 and 0xe4, driving the scroll view and
                    // firstContainer.
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setScrollViewModel(PickupAddressViewModel ScrollViewModel) {
        this.scrollViewModel = ScrollViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask, so a new view model re-reads and re-registers all of its
            // LiveData.
            dirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that its view-model property changed; the numeric id
        // is passed through as given.
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears the field under the lock, so a change arriving during
        // this pass sets fresh bits for the next pass instead of being lost; the local copy also
        // collects the branch bits set below.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PickupAddressViewModel scrollViewModel = this.scrollViewModel;
        AddressViewModel scrollViewModelAddressSearch = null;
        LiveData<PickupAddressViewModel.PickupAddressMode> scrollViewModelModeLiveData = null;
        PickupAddressViewModel.PickupAddressMode scrollViewModelModeLiveDataGetValue = null;
        boolean scrollViewModelAddressSearchIsLoadingGetValue = false;
        boolean scrollViewModelAddressSearchIsGoogleAddressGetValue = false;
        LiveData<? extends List<?>> scrollViewModelAddressSearchListItems = null;
        List<?> scrollViewModelAddressSearchListItemsGetValue = null;
        int scrollViewModelAddressSearchListItemsGetValueSizeInt0 = 0;
        boolean hasListItems = false;
        boolean noListItems = false;
        boolean scrollViewModelAddressSearchIsSuggestionsShownGetValueBoolean = false;
        LiveData<Boolean> scrollViewModelAddressSearchIsSelectionVisible = null;
        Boolean scrollViewModelAddressSearchIsSelectionVisibleGetValue = null;
        boolean scrollViewModelAddressSearchIsSelectionVisibleGetValueBoolean = false;
        boolean containerShown = false;
        boolean isAddressMode = false;

        // 0xff covers all eight low bits; only then is the address-search model fetched, and it
        // stays null when the view model is null.
        if ((dirtyFlags & 0xffL) != 0) {
            if (scrollViewModel != null) {
                scrollViewModelAddressSearch = scrollViewModel.getAddressSearch();
            }
            if ((dirtyFlags & 0xc5L) != 0) {
                LiveData<Boolean> scrollViewModelAddressSearchIsLoading = null;
                if (scrollViewModelAddressSearch != null) {
                    scrollViewModelAddressSearchIsLoading = scrollViewModelAddressSearch.isLoading();
                }
                // Swaps the observer for slot 0 to this LiveData, so a later isLoading change
                // reaches onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, scrollViewModelAddressSearchIsLoading);
                // safeUnbox turns a missing or null Boolean into false, so an absent view model
                // shows no loading.
                scrollViewModelAddressSearchIsLoadingGetValue = ViewDataBinding.safeUnbox(scrollViewModelAddressSearchIsLoading != null ? scrollViewModelAddressSearchIsLoading.getValue() : null);
                if ((dirtyFlags & 0xc5L) != 0) {
                    if (scrollViewModelAddressSearchIsLoadingGetValue) {
                            // 0x8000 marks loading as true; it is part of the mask tested before
                            // the mode is read, since the progress bar needs the mode only when
                            // loading.
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xceL) != 0) {
                LiveData<Boolean> scrollViewModelAddressSearchIsGoogleAddress = null;
                if (scrollViewModelAddressSearch != null) {
                    scrollViewModelAddressSearchIsGoogleAddress = scrollViewModelAddressSearch.isGoogleAddress();
                }
                updateLiveDataRegistration(1, scrollViewModelAddressSearchIsGoogleAddress);
                scrollViewModelAddressSearchIsGoogleAddressGetValue = ViewDataBinding.safeUnbox(scrollViewModelAddressSearchIsGoogleAddress != null ? scrollViewModelAddressSearchIsGoogleAddress.getValue() : null);
                if ((dirtyFlags & 0xceL) != 0) {
                    if (scrollViewModelAddressSearchIsGoogleAddressGetValue) {
                            // 0x2000000000 marks a Google address; it later triggers a re-read of
                            // the list items, which googleAddressWithItems needs.
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xccL) != 0) {
                if (scrollViewModelAddressSearch != null) {
                    scrollViewModelAddressSearchListItems = scrollViewModelAddressSearch.getListItems();
                }
                updateLiveDataRegistration(3, scrollViewModelAddressSearchListItems);
                if (scrollViewModelAddressSearchListItems != null) {
                    scrollViewModelAddressSearchListItemsGetValue = scrollViewModelAddressSearchListItems.getValue();
                }
                if (scrollViewModelAddressSearchListItemsGetValue != null) {
                    scrollViewModelAddressSearchListItemsGetValueSizeInt0 = scrollViewModelAddressSearchListItemsGetValue.size();
                }
                // Example: a list of 3 items gives hasListItems true and noListItems false; a null
                // LiveData or null list leaves the size at 0, so noListItems is true.
                hasListItems = scrollViewModelAddressSearchListItemsGetValueSizeInt0 > 0;
                noListItems = scrollViewModelAddressSearchListItemsGetValueSizeInt0 <= 0;
                if ((dirtyFlags & 0xccL) != 0) {
                    if (hasListItems) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xccL) != 0) {
                    if (noListItems) {
                            // 0x4000000 marks a non-empty list; only then can the PICKUP mode make
                            // the container visible.
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xf4L) != 0) {
                LiveData<Boolean> scrollViewModelAddressSearchIsSuggestionsShown = null;
                if (scrollViewModelAddressSearch != null) {
                    scrollViewModelAddressSearchIsSuggestionsShown = scrollViewModelAddressSearch.isSuggestionsShown();
                }
                updateLiveDataRegistration(4, scrollViewModelAddressSearchIsSuggestionsShown);
                scrollViewModelAddressSearchIsSuggestionsShownGetValueBoolean = ViewDataBinding.safeUnbox(scrollViewModelAddressSearchIsSuggestionsShown != null ? scrollViewModelAddressSearchIsSuggestionsShown.getValue() : null);
                if ((dirtyFlags & 0xf4L) != 0) {
                    if (scrollViewModelAddressSearchIsSuggestionsShownGetValueBoolean) {
                            // 0x400 marks suggestions as hidden, which triggers reading the
                            // selection flag later so the combined suggestions-or-selection value
                            // can be computed.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0xd4L) != 0) {
                    if (scrollViewModelAddressSearchIsSuggestionsShownGetValueBoolean) {
                            // 0x200000000 marks suggestions as shown; together with 0x8000 it
                            // decides whether the mode must be read for isAddressMode.
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xe4L) != 0) {
                if (scrollViewModelAddressSearch != null) {
                    scrollViewModelAddressSearchIsSelectionVisible = scrollViewModelAddressSearch.isSelectionVisible();
                }
                updateLiveDataRegistration(5, scrollViewModelAddressSearchIsSelectionVisible);
                if (scrollViewModelAddressSearchIsSelectionVisible != null) {
                    scrollViewModelAddressSearchIsSelectionVisibleGetValue = scrollViewModelAddressSearchIsSelectionVisible.getValue();
                }
                scrollViewModelAddressSearchIsSelectionVisibleGetValueBoolean = ViewDataBinding.safeUnbox(scrollViewModelAddressSearchIsSelectionVisibleGetValue);
                if ((dirtyFlags & 0xe4L) != 0) {
                    if (scrollViewModelAddressSearchIsSelectionVisibleGetValueBoolean) {
                            // 0x20000000 marks the selection as visible; it is part of the mask
                            // that makes the mode be read again before firstContainer's visibility
                            // is set.
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
        }
        // Mask 0x204008000 combines 0x200000000 (suggestions shown), 0x4000000 (non-empty list)
        // and 0x8000 (loading); the mode is read only if one of those results needs it.
        if ((dirtyFlags & 0x204008000L) != 0) {
            if (scrollViewModel != null) {
                scrollViewModelModeLiveData = scrollViewModel.getModeLiveData();
            }
            updateLiveDataRegistration(2, scrollViewModelModeLiveData);
            if (scrollViewModelModeLiveData != null) {
                scrollViewModelModeLiveDataGetValue = scrollViewModelModeLiveData.getValue();
            }
            // Example: with 2 list items and mode PICKUP, containerShown is true; with an empty
            // list the 0x4000000 bit is absent and this stays false, though the container is still
            // shown below.
            containerShown = (dirtyFlags & 0x4000000L) != 0 && scrollViewModelModeLiveDataGetValue == PickupAddressViewModel.PickupAddressMode.PICKUP;
            if ((dirtyFlags & 0x200008000L) != 0) {
                // Computed only for the loading or suggestions cases (0x200008000), the two
                // results that pair with the address mode first.
                isAddressMode = scrollViewModelModeLiveDataGetValue == PickupAddressViewModel.PickupAddressMode.ADDRESS;
            }
        }
        // Reached when the address is a Google address; the list is re-read so hasListItems is
        // current even if the list block above was skipped.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (scrollViewModelAddressSearch != null) {
                scrollViewModelAddressSearchListItems = scrollViewModelAddressSearch.getListItems();
            }
            updateLiveDataRegistration(3, scrollViewModelAddressSearchListItems);
            if (scrollViewModelAddressSearchListItems != null) {
                scrollViewModelAddressSearchListItemsGetValue = scrollViewModelAddressSearchListItems.getValue();
            }
            // When the list LiveData or its value is null, this falls back to the size from the
            // earlier block, which is 0 unless that block found items.
            hasListItems = (scrollViewModelAddressSearchListItemsGetValue != null ? scrollViewModelAddressSearchListItemsGetValue.size() : scrollViewModelAddressSearchListItemsGetValueSizeInt0) > 0;
            if ((dirtyFlags & 0xccL) != 0) {
                if (hasListItems) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Reached when suggestions are hidden; the selection flag is read so the next step can
        // decide whether anything covers the scroll view.
        if ((dirtyFlags & 0x400L) != 0) {
            if (scrollViewModelAddressSearch != null) {
                scrollViewModelAddressSearchIsSelectionVisible = scrollViewModelAddressSearch.isSelectionVisible();
            }
            updateLiveDataRegistration(5, scrollViewModelAddressSearchIsSelectionVisible);
            // Falls back to the selection value read earlier when the LiveData is now null.
            scrollViewModelAddressSearchIsSelectionVisibleGetValueBoolean = ViewDataBinding.safeUnbox(scrollViewModelAddressSearchIsSelectionVisible != null ? scrollViewModelAddressSearchIsSelectionVisible.getValue() : scrollViewModelAddressSearchIsSelectionVisibleGetValue);
            if ((dirtyFlags & 0xe4L) != 0) {
                if (scrollViewModelAddressSearchIsSelectionVisibleGetValueBoolean) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        boolean suggestionsOrSelectionShown = false;
        if ((dirtyFlags & 0xf4L) != 0) {
            // Example: suggestions hidden and selection visible gives true; both hidden gives
            // false and leaves the scroll view visible.
            suggestionsOrSelectionShown = scrollViewModelAddressSearchIsSuggestionsShownGetValueBoolean || scrollViewModelAddressSearchIsSelectionVisibleGetValueBoolean;
            if (suggestionsOrSelectionShown) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        int progressBarVisibility = 0;
        if ((dirtyFlags & 0xc5L) != 0) {
            // The progress bar shows only while loading in ADDRESS mode; if loading is false,
            // isAddressMode may be unread but the result is false anyway.
            boolean loadingInAddressMode = scrollViewModelAddressSearchIsLoadingGetValue && isAddressMode;
            if (loadingInAddressMode) {
                    dirtyFlags |= 0x8000000000L;
            }
            else {
                    dirtyFlags |= 0x4000000000L;
            }
            progressBarVisibility = loadingInAddressMode ? View.VISIBLE : View.GONE;
        }
        int containerVisibility = 0;
        if ((dirtyFlags & 0xccL) != 0) {
            // An empty list always shows the container; a non-empty list shows it only in PICKUP
            // mode, as set above.
            if (noListItems) {
                containerShown = true;
            }
            if (containerShown) {
                    dirtyFlags |= 0x800000000L;
            }
            else {
                    dirtyFlags |= 0x400000000L;
            }
            containerVisibility = containerShown ? View.VISIBLE : View.GONE;
        }
        int secondContainerVisibility = 0;
        if ((dirtyFlags & 0xd4L) != 0) {
            // secondContainer shows only when suggestions are shown in ADDRESS mode; isAddressMode
            // was read for this case through bit 0x200000000.
            boolean suggestionsInAddressMode = scrollViewModelAddressSearchIsSuggestionsShownGetValueBoolean && isAddressMode;
            if (suggestionsInAddressMode) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            secondContainerVisibility = suggestionsInAddressMode ? View.VISIBLE : View.GONE;
        }
        boolean googleAddressWithItems = false;
        if ((dirtyFlags & 0xceL) != 0) {
            // True only for a Google address with at least one list item.
            googleAddressWithItems = scrollViewModelAddressSearchIsGoogleAddressGetValue && hasListItems;
            if (googleAddressWithItems) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        // Mask 0x20822000 combines selection visible (0x20000000), Google address with items
        // (0x800000), non-empty list (0x20000) and suggestions or selection shown (0x2000); the
        // mode is read here so the checks that follow see the current ADDRESS mode.
        if ((dirtyFlags & 0x20822000L) != 0) {
            if (scrollViewModel != null) {
                scrollViewModelModeLiveData = scrollViewModel.getModeLiveData();
            }
            updateLiveDataRegistration(2, scrollViewModelModeLiveData);
            // Falls back to the mode value read earlier if the mode LiveData is now null.
            isAddressMode = (scrollViewModelModeLiveData != null ? scrollViewModelModeLiveData.getValue() : scrollViewModelModeLiveDataGetValue) == PickupAddressViewModel.PickupAddressMode.ADDRESS;
        }
        int scrollViewVisibility = 0;
        if ((dirtyFlags & 0xf4L) != 0) {
            // The scroll view is hidden while suggestions or the selection cover it in address mode
            boolean scrollViewHidden = suggestionsOrSelectionShown && isAddressMode;
            if (scrollViewHidden) {
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x40000000L;
            }
            // Note the inverted mapping: a true flag gives GONE, unlike the other visibilities.
            scrollViewVisibility = scrollViewHidden ? View.GONE : View.VISIBLE;
        }
        int bottomComposeVisibility = 0;
        if ((dirtyFlags & 0xccL) != 0) {
            // bottomCompose shows only when the list has items and the mode is ADDRESS.
            boolean listItemsInAddressMode = hasListItems && isAddressMode;
            if (listItemsInAddressMode) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
            bottomComposeVisibility = listItemsInAddressMode ? View.VISIBLE : View.GONE;
        }
        int spacerVisibility = 0;
        if ((dirtyFlags & 0xceL) != 0) {
            // The spacers and image show only for a Google address with items in ADDRESS mode;
            // example: Google address, 1 item, ADDRESS gives VISIBLE.
            boolean googleAddressInAddressMode = googleAddressWithItems && isAddressMode;
            if (googleAddressInAddressMode) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            spacerVisibility = googleAddressInAddressMode ? View.VISIBLE : View.GONE;
        }
        int firstContainerVisibility = 0;
        if ((dirtyFlags & 0xe4L) != 0) {
            // Clearing isAddressMode here folds the selection flag into it; this must stay after
            // every other use of isAddressMode, or those visibilities would be computed with the
            // altered value.
            if (!scrollViewModelAddressSearchIsSelectionVisibleGetValueBoolean) {
                isAddressMode = false;
            }
            if (isAddressMode) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
            firstContainerVisibility = isAddressMode ? View.VISIBLE : View.GONE;
        }
        // Each visibility is written only under the same mask that computed it, so views whose
        // inputs did not change keep their current state.
        if ((dirtyFlags & 0xceL) != 0) {
            this.topSpacer.setVisibility(spacerVisibility);
            this.bottomSpacer.setVisibility(spacerVisibility);
            this.imageView.setVisibility(spacerVisibility);
        }
        if ((dirtyFlags & 0xf4L) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0xe4L) != 0) {
            this.firstContainer.setVisibility(firstContainerVisibility);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            this.secondContainer.setVisibility(secondContainerVisibility);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // bottomCompose and container share the 0xcc mask because both depend only on list items
        // and mode.
        if ((dirtyFlags & 0xccL) != 0) {
            this.bottomCompose.setVisibility(bottomComposeVisibility);
            this.container.setVisibility(containerVisibility);
        }
    }
}
