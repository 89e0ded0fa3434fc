/*
 * Reacts to LiveData values for the pickup address screen, with kind choosing which handler runs
 * against the fragment. Some handlers push values into the booking view model: chips, a pickup
 * refresh, pickup confirmation and navigation. Others drive the screen's own view model: search,
 * current location and address selection. One scrolls the layout back to the top. Most Resource
 * handlers consume content through getContentIfNotHandled, so each event acts once even if it is
 * delivered again, while kinds 4 and 5 ignore the content.
 */
package pickupaddress;

import androidx.lifecycle.Observer;

import booking.AddressSelection;
import booking.BookingEvent;
import booking.BookingFragment;
import booking.CurrentLocationRequest;

import builders.CoroutineBuilders;

import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment;
import com.belronex.core.presentation.AddressFieldType;

import app.presentation.common.BaseAndroidViewModelKt;

import app.net.Resource;

import coroutines.AppDispatchers;
import coroutines.CoroutineScope;

import app.databinding.LayoutMotionScrollBinding;

import dispatch.DispatcherHolder;

import events.PickupEvents;

import app.di2.ViewModelFragment;

import java.util.Objects;

import ui.models.ChipModel;

import pickup.PickupResult;
import app.pickup.PickupViewModel;
import pickup.SelectAddressContinuation;

import runtime.Intrinsics;

import scopes.ViewModelScopes;

public final class PickupObserver implements Observer {
    public final int kind;
    /**
     * Held as a PickupAddressFragment, and used in different branches as a BookingFragment or a
     * ViewModelFragment depending on which members the handler needs.
     */
    public final PickupAddressFragment fragment;

    public PickupObserver(PickupAddressFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                PickupAddressFragment fragment = this.fragment;
                Boolean isScreenStateReset = (Boolean) obj;
                int defaultIndex = PickupAddressFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(isScreenStateReset, "isScreenStateReset");
                // Only true scrolls to the top; false leaves the position as it is.
                if (isScreenStateReset) {
                    LayoutMotionScrollBinding binding = fragment.binding;
                    // If the binding has not been assigned, an uninitialized-property error is
                    // raised instead of a plain null dereference.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.scrollView.scrollTo(0, 0);
                }
                return;
            }
            case 1: {
                BookingFragment fragment = this.fragment;
                ChipModel chip = (ChipModel) obj;
                int defaultIndex = PickupAddressFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // postValue can be called from any thread. If several chips are posted before the
                // main thread runs, observers receive only the last one.
                fragment.getBookingViewModel().pickupChip.postValue(chip);
                return;
            }
            case 2: {
                BookingFragment fragment = this.fragment;
                ChipModel chip = (ChipModel) obj;
                int defaultIndex = PickupAddressFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBookingViewModel().paymentChip.postValue(chip);
                return;
            }
            case 3: {
                BookingFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int defaultIndex = PickupAddressFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Refresh runs only for a result not yet handled, so a Resource delivered again to
                // a new observer does not refresh a second time.
                if ((PickupResult) resource.getContentIfNotHandled() != null) {
                    fragment.getBookingViewModel().refreshPickupPoints();
                }
                return;
            }
            case 4: {
                ViewModelFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int defaultIndex = PickupAddressFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PickupAddressViewModel viewModel = (PickupAddressViewModel) fragment.getViewModel();
                // Fails fast if the screen's view model has no pickup view model. The search opens
                // through the navigator regardless of the resource content.
                Objects.requireNonNull(viewModel.pickupViewModel);
                viewModel.navigator.openSearch();
                return;
            }
            case 5: {
                ViewModelFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int defaultIndex = PickupAddressFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PickupViewModel pickupViewModel = ((PickupAddressViewModel) fragment.getViewModel()).pickupViewModel;
                // Posts a PICKUP event on the pickup view model's event stream for every emission,
                // since the resource content is not consumed.
                BaseAndroidViewModelKt.postEvent(pickupViewModel, pickupViewModel.events, PickupEvents.PICKUP);
                return;
            }
            case 6: {
                ViewModelFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int defaultIndex = PickupAddressFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Handled once. The location lookup is launched on the background dispatcher
                // without being awaited, so the field selection, the refresh and the
                // ConfirmPickupEvent can happen before the lookup finishes.
                if ((CurrentLocationRequest) resource.getContentIfNotHandled() != null) {
                    PickupAddressViewModel viewModel = (PickupAddressViewModel) fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    CoroutineScope scope = ViewModelScopes.viewModelScope(viewModel);
                    AppDispatchers dispatchers = AppDispatchers.INSTANCE;
                    CoroutineBuilders.launch(scope, AppDispatchers.background, null, new HandleCurrentLocationEventContinuation(viewModel, null), 2, null);
                    viewModel.selectedField = AddressFieldType.PICKUP;
                    viewModel.updateAddressFields();
                    viewModel.events.postValue(new Resource<>(ConfirmPickupEvent.INSTANCE));
                }
                return;
            }
            case 7: {
                ViewModelFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int defaultIndex = PickupAddressFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AddressSelection selection = (AddressSelection) resource.getContentIfNotHandled();
                if (selection != null) {
                    PickupAddressViewModel viewModel = (PickupAddressViewModel) fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // The selection is applied only in PICKUP mode. In any other mode it is
                    // dropped, and because getContentIfNotHandled already marked it handled, it
                    // will not be seen again.
                    PickupAddressViewModel.PickupAddressMode mode = viewModel.mode;
                    switch (mode) {
                        case PICKUP: {
                            PickupViewModel pickupViewModel = viewModel.pickupViewModel;
                            Objects.requireNonNull(pickupViewModel);
                            // The address is stored synchronously before the coroutine that
                            // processes it is launched.
                            pickupViewModel.selectedAddress = selection;
                            CoroutineScope scope = ViewModelScopes.viewModelScope(pickupViewModel);
                            AppDispatchers dispatchers = AppDispatchers.INSTANCE;
                            CoroutineBuilders.launch(scope, DispatcherHolder.dispatcher, null, new SelectAddressContinuation(selection, pickupViewModel, null), 2, null);
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
            case 8: {
                BookingFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int defaultIndex = PickupAddressFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if ((ConfirmPickupEvent) resource.getContentIfNotHandled() != null) {
                    // Confirmation runs only for an unhandled ConfirmPickupEvent, so a resource
                    // delivered again does not confirm twice.
                    fragment.getBookingViewModel().confirmPickup();
                }
                return;
            }
            default: {
                BookingFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int defaultIndex = PickupAddressFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A dismiss event makes the booking view model post a navigation event, and that
                // view model's observers act on it.
                if ((DismissEvent) resource.getContentIfNotHandled() != null) {
                    fragment.getBookingViewModel().navigationEvents.postValue(new Resource<>(BookingEvent.INSTANCE));
                }
                return;
            }
        }
    }
}
