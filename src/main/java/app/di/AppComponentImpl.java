/*
 * Builds the booking module's view models from the application and the BookingModuleDependencies
 * given to its Builder. Each factory method wraps a SwitchingProvider that carries this component
 * and a numeric id. When the provider's get() runs, the id picks which BookingScreenModule method
 * or dependency makes the view model. Screens that edit another screen's state receive that view
 * model from the current activity's ViewModelStore, created there through the same provider on
 * first use. This lets the offer and delivery order forms be shared with their sheets and
 * searches.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.booking.callbacks.OrderViewModelLazy;
import app.booking.callbacks.OrderViewModelProvider;
import app.booking.navigation.PlaceBookingCoordinatorImpl;
import app.booking.ui.BookingViewModel;
import app.delivery.DeliveryOrderViewModelImpl;
import app.di2.ViewModelFactory;
import app.favourites2.UserAddressesComponentViewModel;
import app.inject.FragmentDependencyProvider;
import app.menu2.MenuViewModel;
import dagger.internal.Preconditions;
import dependencies.BookingModuleDependencies;
import ub.OfferViewModelImpl;

/**
 * The booking module's component, written the way Dagger generates one. BookingActivity builds it
 * with the application and the application component's BookingModuleDependencies; injectFragment
 * caches one SwitchingProvider per fragment type in the fields below (the number is the view
 * model's id in SwitchingProvider.get). One component per booking activity, and with it one
 * navigator (bookingNavigator()) that every view model's navigation goes through.
 */
public final class AppComponentImpl implements ActivityComponent {
    private final Application application;
    private final BookingModuleDependencies bookingModuleDependencies;
    /**
     * Created once, in the constructor, so every SwitchingProvider of this component calls into
     * the same module instance.
     */
    private final BookingScreenModule bookingScreenModule;
    /**
     * Exposed so that code holding the component can hand it to a new SwitchingProvider; inside
     * this class it is simply this.
     */
    public final AppComponentImpl appComponentImpl = this;

    /**
     * Typed as Object because the provider's id, not its type parameter, decides what get()
     * returns. The unchecked cast there only fails once a caller uses the result as some other
     * type.
     */
    public SwitchingProvider<Object> menuViewModelProvider;
    public SwitchingProvider<Object> pickupAddressViewModelProvider;
    public SwitchingProvider<Object> addressForOfferViewModelProvider;
    public SwitchingProvider<Object> addressNoCoverageOnOfferErrorViewModelProvider;
    public SwitchingProvider<Object> favouriteOptionsViewModelProvider;
    public SwitchingProvider<Object> userAddressesViewModelProvider;
    public SwitchingProvider<Object> offerListViewModelProvider;
    public SwitchingProvider<Object> offerDateViewModelProvider;
    public SwitchingProvider<Object> deliveryDateViewModelProvider;
    public SwitchingProvider<Object> customFieldViewModelProvider;
    public SwitchingProvider<Object> departmentListViewModelProvider;
    public SwitchingProvider<Object> offerPaymentMethodListViewModelProvider;
    public SwitchingProvider<Object> offerCouponListViewModelProvider;
    public SwitchingProvider<Object> notesViewModelProvider;
    public SwitchingProvider<Object> bookingPaymentAuthorizationViewModelProvider;
    public SwitchingProvider<Object> preBookingConfirmationViewModelProvider;
    public SwitchingProvider<Object> bookingRatingViewModelProvider;
    public SwitchingProvider<Object> pendingElnoViaViewModelProvider;
    public SwitchingProvider<Object> assigningDriverViewModelProvider;
    public SwitchingProvider<Object> waitingConfirmationViewModelProvider;
    public SwitchingProvider<Object> driverDetailsViewModelProvider;
    public SwitchingProvider<Object> setTipBookingViewModelProvider;
    public SwitchingProvider<Object> elnoViaCallViewModelProvider;
    public SwitchingProvider<Object> searchDeliveryDestinationAddressViewModelProvider;
    public SwitchingProvider<Object> searchDeliveryPickupAddressViewModelProvider;
    public SwitchingProvider<Object> deliveryPaymentMethodListViewModelProvider;
    public SwitchingProvider<Object> deliveryPaymentAuthorizationViewModelProvider;
    public SwitchingProvider<Object> deliveryTypeListViewModelProvider;
    public SwitchingProvider<Object> mapSummaryViewModelProvider;
    public SwitchingProvider<Object> tipsStripViewModelProvider;
    public SwitchingProvider<Object> bookingPlayStoreRatingViewModelProvider;
    public SwitchingProvider<Object> driverDetailsCancellationReasonListViewModelProvider;
    public SwitchingProvider<Object> waitingConfirmationCancellationReasonListViewModelProvider;
    public SwitchingProvider<Object> assigningDriverCancellationReasonListViewModelProvider;
    public SwitchingProvider<Object> cancellationReasonsViewModelProvider;
    public SwitchingProvider<Object> lanroZaPaymentMethodListViewModelProvider;
    public SwitchingProvider<Object> pairingInfoSelectionViewModelProvider;
    public SwitchingProvider<Object> pairingCodeValidationViewModelProvider;
    public SwitchingProvider<Object> pairingDestinationViewModelProvider;
    public SwitchingProvider<Object> pairingPaymentAuthorizationViewModelProvider;

    /**
     * Private, so only Builder.build creates a component, after both inputs have been checked. The
     * module is built from the same two inputs.
     */
    private AppComponentImpl(Application application, BookingModuleDependencies bookingModuleDependencies) {
        this.application = application;
        this.bookingModuleDependencies = bookingModuleDependencies;
        this.bookingScreenModule = new BookingScreenModule(application, bookingModuleDependencies);
    }

    public static Builder builder() {
        // Each call returns a fresh, empty Builder.
        return new Builder();
    }

    @Override
    public ViewModelFactory<BookingViewModel> mainViewModelProvider() {
        // Makes a new factory and provider on each call. Which booking view model instance
        // survives is decided by the ViewModelStore the caller uses the factory with, not here.
        return new ViewModelFactory<>(new SwitchingProvider<>(appComponentImpl, 0));
    }

    /**
     * The offer screen's factory (view model id 7). Typed by the fragment that receives it.
     */
    public <T extends ViewModel> ViewModelFactory<T> offerViewModelFactory() {
        // The type parameter is not checked against what id 7 builds. Asking for a T other than
        // the offer view model compiles, but fails once the instance is used.
        return new ViewModelFactory<>(new SwitchingProvider<>(appComponentImpl, 7));
    }

    /**
     * The delivery order screen's factory (view model id 11).
     */
    public <T extends ViewModel> ViewModelFactory<T> deliveryOrderViewModelFactory() {
        return new ViewModelFactory<>(new SwitchingProvider<>(appComponentImpl, 11));
    }

    /**
     * The pairing finalization screen's factory (view model id 39).
     */
    public <T extends ViewModel> ViewModelFactory<T> lanroZaViewModelFactory() {
        return new ViewModelFactory<>(new SwitchingProvider<>(appComponentImpl, 39));
    }

    @Override
    public MenuViewModel mainViewModel() {
        // The same object SwitchingProvider id 1 returns, taken straight from the dependencies
        // without going through a factory.
        return bookingModuleDependencies.menuViewModel();
    }

    /** The booking activity's navigator (its coordinator). */
    public PlaceBookingCoordinatorImpl bookingNavigator() {
        // Delegates to the single module built in the constructor, so repeated calls ask the same
        // BookingScreenModule.
        return bookingScreenModule.getCoordinator();
    }

    /**
     * The view model another screen of the activity shares through the activity's store, made by
     * the builder for {@code id} when that screen has not made it yet.
     */
    <V extends ViewModel> V storedViewModel(Class<V> type, int id) {
        // Precondition: the current activity must be a ViewModelStoreOwner. Any other activity, or
        // none at all, makes this throw.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) bookingModuleDependencies.activityContextProvider().getCurrentActivity();
        // ViewModelProvider.get returns the instance already in the store under the key for type,
        // and calls the factory (and so the provider for id) only when there is none. Example:
        // case 8 asks for OfferViewModelImpl with id 7. It gets the instance the activity store
        // already holds, or else a new one that later lookups then share.
        return new ViewModelProvider(owner.getViewModelStore(), new ViewModelFactory<V>(new SwitchingProvider<>(appComponentImpl, id))).get(type);
    }

    /** The booking activity's view models, which outlive the screens that show them. */
    ViewModelStore activityViewModelStore() {
        // Looks the activity up on each call, so the store belongs to whichever activity is
        // current at that moment.
        return ((ViewModelStoreOwner) bookingModuleDependencies.activityContextProvider().getCurrentActivity()).getViewModelStore();
    }

    /** The delivery order form's view model (id 11), which its searches and sheets update. */
    DeliveryOrderViewModelImpl deliveryOrder() {
        // OrderViewModelProvider receives the activity store and the id 11 factory. The searches
        // and sheets that ids 26, 27, 28 and 30 build therefore act on the form view model kept in
        // that store.
        return new OrderViewModelProvider(activityViewModelStore(), deliveryOrderViewModelFactory()).invoke();
    }

    public static final class Builder {
        private Application application;
        private BookingModuleDependencies bookingModuleDependencies;

        private Builder() {
        }

        public Builder application(Application application) {
            // Rejects null as soon as it is set, so a null fails here rather than later inside the
            // module.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        public Builder bookingModuleDependencies(BookingModuleDependencies bookingModuleDependencies) {
            this.bookingModuleDependencies = Preconditions.checkNotNull(bookingModuleDependencies);
            return this;
        }

        public AppComponentImpl build() {
            // Fails when a setter was never called, since both inputs are needed before a
            // component can exist.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(bookingModuleDependencies, BookingModuleDependencies.class);
            return new AppComponentImpl(application, bookingModuleDependencies);
        }
    }

    /**
     * Builds the view model with the given id on each get() (the fragment's view model store
     * keeps the one it first gets): 0 the booking activity's, 1 the side menu's, 2 the pickup
     * sheet's, 3 and 4 the address searches (plain, no coverage), 5 a favourite's options, 6 the
     * pickup sheet's favourites and recents, 31 the route summary's map, 40 the pairing search's,
     * 41 the pairing code validation's. Ids whose view models are not wired yet fail like an
     * unknown id.
     */
    public static final class SwitchingProvider<T> implements FragmentDependencyProvider<T> {
        private final AppComponentImpl appComponentImpl;
        private final int id;

        /**
         * The id is fixed for the provider's lifetime. A provider made with an id outside 0 to 43
         * is only rejected when get() runs.
         */
        public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
            this.appComponentImpl = appComponentImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // The cases are not in numeric order. Each id from 0 to 43 has exactly one branch, and
            // anything else reaches the default.
            switch (id) {
                case 0:
                    return (T) appComponentImpl.bookingScreenModule.bookingViewModel();
                case 1:
                    return (T) appComponentImpl.bookingModuleDependencies.menuViewModel();
                case 2:
                    return (T) appComponentImpl.bookingScreenModule.pickupAddressViewModel();
                case 3:
                    return (T) appComponentImpl.bookingScreenModule.addressForOfferViewModel();
                case 4:
                    return (T) appComponentImpl.bookingScreenModule.addressNoCoverageOnOfferErrorViewModel();
                case 5:
                    // The favourite options view model receives the id 6 favourites view model
                    // from the activity store, so both act on one instance of the address list.
                    return (T) appComponentImpl.bookingScreenModule.favouriteOptionsViewModel(
                        appComponentImpl.storedViewModel(UserAddressesComponentViewModel.class, 6));
                case 6:
                    return (T) appComponentImpl.bookingScreenModule.userAddressesViewModel();
                case 19:
                    return (T) appComponentImpl.bookingScreenModule.bookingRatingViewModel();
                case 9:
                    // Ids 8, 9 and 12 to 16 all receive the offer view model stored under id 7.
                    // Each of those sheets therefore edits the offer that the activity store
                    // holds.
                    return (T) appComponentImpl.bookingScreenModule.offerDateViewModel(
                        appComponentImpl.storedViewModel(OfferViewModelImpl.class, 7));
                case 10:
                    // The date sheet reaches the delivery form through OrderViewModelLazy instead
                    // of deliveryOrder(), but with the same activity store and the same id 11
                    // factory.
                    return (T) appComponentImpl.bookingScreenModule.deliveryDateViewModel(
                        new OrderViewModelLazy(appComponentImpl.activityViewModelStore(), appComponentImpl.deliveryOrderViewModelFactory()).invoke());
                case 11:
                    return (T) appComponentImpl.bookingScreenModule.deliveryOrderViewModel();
                case 26:
                    // The destination and pickup searches (26, 27), the payment method list (28)
                    // and the delivery type list (30) all get the form's view model, so a choice
                    // made there acts on the form.
                    return (T) appComponentImpl.bookingScreenModule.searchDeliveryDestinationAddressViewModel(appComponentImpl.deliveryOrder());
                case 27:
                    return (T) appComponentImpl.bookingScreenModule.searchDeliveryPickupAddressViewModel(appComponentImpl.deliveryOrder());
                case 28:
                    return (T) appComponentImpl.bookingScreenModule.deliveryPaymentMethodListViewModel(appComponentImpl.deliveryOrder());
                case 29:
                    // Unlike its neighbours 26 to 28 and 30, the delivery payment authorization
                    // does not receive the form view model.
                    return (T) appComponentImpl.bookingScreenModule.deliveryPaymentAuthorizationViewModel();
                case 30:
                    return (T) appComponentImpl.bookingScreenModule.deliveryTypeListViewModel(appComponentImpl.deliveryOrder());
                case 7:
                    return (T) appComponentImpl.bookingScreenModule.offerViewModel();
                case 8:
                    return (T) appComponentImpl.bookingScreenModule.offerListViewModel(
                        appComponentImpl.storedViewModel(OfferViewModelImpl.class, 7));
                case 12:
                    return (T) appComponentImpl.bookingScreenModule.customFieldsViewModel(
                        appComponentImpl.storedViewModel(OfferViewModelImpl.class, 7));
                case 13:
                    return (T) appComponentImpl.bookingScreenModule.departmentListViewModel(
                        appComponentImpl.storedViewModel(OfferViewModelImpl.class, 7));
                case 15:
                    return (T) appComponentImpl.bookingScreenModule.offerCouponListViewModel(
                        appComponentImpl.storedViewModel(OfferViewModelImpl.class, 7));
                case 16:
                    return (T) appComponentImpl.bookingScreenModule.notesViewModel(
                        appComponentImpl.storedViewModel(OfferViewModelImpl.class, 7));
                case 31:
                    return (T) appComponentImpl.bookingScreenModule.mapViewModel();
                case 33:
                    return (T) appComponentImpl.bookingScreenModule.bookingPlayStoreRatingViewModel();
                case 38:
                    return (T) appComponentImpl.bookingScreenModule.lanroZaPaymentMethodViewModel();
                case 39:
                    return (T) appComponentImpl.bookingScreenModule.lanroZaViewModel();
                case 14:
                    return (T) appComponentImpl.bookingScreenModule.offerPaymentMethodListViewModel(
                        appComponentImpl.storedViewModel(OfferViewModelImpl.class, 7));
                case 17:
                    return (T) appComponentImpl.bookingScreenModule.bookingPaymentAuthorizationViewModel();
                case 18:
                    return (T) appComponentImpl.bookingScreenModule.preBookingConfirmationViewModel();
                case 37:
                    return (T) appComponentImpl.bookingScreenModule.prebookingCancellationReasonListViewModel();
                case 20:
                    return (T) appComponentImpl.bookingScreenModule.pendingRideViewModel();
                case 21:
                    return (T) appComponentImpl.bookingScreenModule.assigningDriverViewModel();
                case 22:
                    return (T) appComponentImpl.bookingScreenModule.waitingConfirmationViewModel();
                case 23:
                    return (T) appComponentImpl.bookingScreenModule.driverDetailsViewModel();
                case 24:
                    return (T) appComponentImpl.bookingScreenModule.setTipBookingViewModel();
                case 25:
                    return (T) appComponentImpl.bookingScreenModule.elnoViaCallViewModel();
                case 32:
                    return (T) appComponentImpl.bookingScreenModule.tipsStripViewModel();
                case 34:
                    return (T) appComponentImpl.bookingScreenModule.driverDetailsCancellationReasonListViewModel();
                case 35:
                    return (T) appComponentImpl.bookingScreenModule.waitingConfirmationCancellationReasonListViewModel();
                case 36:
                    return (T) appComponentImpl.bookingScreenModule.assigningDriverCancellationReasonListViewModel();
                case 40:
                    return (T) appComponentImpl.bookingScreenModule.pairingInfoSelectionViewModel();
                case 41:
                    return (T) appComponentImpl.bookingScreenModule.pairingCodeValidationViewModel();
                case 42:
                    return (T) appComponentImpl.bookingScreenModule.pairingDestinationViewModel();
                case 43:
                    return (T) appComponentImpl.bookingScreenModule.pairingPaymentAuthorizationViewModel();
                default:
                    // Any id outside 0 to 43 ends here. AssertionError is an Error, so an ordinary
                    // catch of Exception does not stop it.
                    throw new AssertionError(id);
            }
        }
    }
}
