/*
 * Builds the history screens' view models. Each one that reads bookings gets its own
 * BookingHistoryDataSource over a newly created Retrofit service, fixed to one status: past,
 * cancelled or upcoming. The time, distance and address formatter providers are helpers called
 * inside the other methods. Navigation comes in from the caller as Kotlin function types, and the
 * suspend ones take a Continuation.
 */
package app.config;

import android.app.Application;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import analytics.AnalyticsTracker;
import app.booking.DomainBooking;
import app.data.BookingHistoryDataSource;
import app.data.BookingHistoryService;
import app.data.BookingRepository;
import app.event.model.DomainEvent;
import app.result.ActionResult;
import app.booking.validation.BookingValidator;
import app.history.details.HistoryDetailsViewModel;
import app.history.list.HistoryListBookingsViewModel;
import app.history.list.HistoryListCancelledBookingsViewModel;
import app.history.list.UpcomingBookingsViewModel;
import app.history2.HistoryConfirmationViewModel;
import app.booking.reason.StaticReasonProvider;
import app.confirmation.cancel.CancellationReasonListViewModel;
import app.rating.RatingPromptUseCase;
import rating.HistoryPlayStoreRatingViewModel;
import rating.HistoryRatingViewModel;
import rating.RatingPromptTrigger;
import app.location.AddressProvider;
import app.location.LocationProvider;
import app.location.PlacesProvider;
import app.net.NetworkClient;
import app.ride.RideDetailsUseCase;
import com.m7ride.passengerapp.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;
import retrofit2.Retrofit;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 * Here: the user's booking history.
 */
public final class BookingModule {

    /** The user's bookings of one status: past, cancelled or upcoming. */
    public BookingRepository provideBookingHistoryRepository(Retrofit retrofit, String status) {
        // The status string is passed through as given. The callers here use "past", "cancelled"
        // and "upcoming".
        return new BookingHistoryDataSource(new NetworkClient<>(retrofit.create(BookingHistoryService.class)), status);
    }

    /** A ride's time in the device's zone, e.g. "16 Dec 2026, 15:00". */
    public AddressProvider provideHistoryTimeFormatter() {
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT);
        // The instant is first moved to the device zone, so a ride at 14:00 UTC shows as 15:00 on
        // a device set to UTC+1.
        return time -> formatter.format(time.withZoneSameInstant(ZoneId.systemDefault()));
    }

    public LocationProvider provideHistoryDistanceFormatter() {
        // Gives one decimal in the device locale: 3.456 becomes "3.5 km", or "3,5 km" where a
        // comma is the decimal separator.
        return km -> String.format(Locale.getDefault(), "%.1f km", km);
    }

    public PlacesProvider provideHistoryAddressFormatter() {
        // Null stays null rather than becoming an empty string. Otherwise outer whitespace is
        // dropped, so "  Main St " becomes "Main St".
        return description -> description == null ? null : description.trim();
    }

    /** The past rides page; its host passes where a tapped booking leads. */
    public HistoryListBookingsViewModel provideHistoryListBookingsViewModel(Application application, Retrofit retrofit, AnalyticsTracker tracker,
            Function1<DomainBooking, Unit> onHistoryBookingSelected, Function1<DomainBooking, Unit> onPreBookingSelected,
            Function2<DomainBooking, Continuation<? super Unit>, Object> onBookingItemAction) {
        // The formatters are built anew on every call. The past and upcoming lists take the same
        // three callbacks.
        return new HistoryListBookingsViewModel(application, provideBookingHistoryRepository(retrofit, "past"), provideHistoryTimeFormatter(),
            provideHistoryDistanceFormatter(), provideHistoryAddressFormatter(), onHistoryBookingSelected, onPreBookingSelected, onBookingItemAction, tracker);
    }

    public HistoryListCancelledBookingsViewModel provideHistoryListCancelledBookingsViewModel(Application application, Retrofit retrofit, AnalyticsTracker tracker) {
        // Unlike the past and upcoming lists, it receives no selection or item-action callbacks.
        return new HistoryListCancelledBookingsViewModel(application, provideBookingHistoryRepository(retrofit, "cancelled"), provideHistoryTimeFormatter(),
            provideHistoryDistanceFormatter(), provideHistoryAddressFormatter(), tracker);
    }

    /** The upcoming (pre-booked) rides page; its host passes where a tapped booking leads. */
    public UpcomingBookingsViewModel provideUpcomingBookingsViewModel(Application application, Retrofit retrofit, AnalyticsTracker tracker,
            Function1<DomainBooking, Unit> onHistoryBookingSelected, Function1<DomainBooking, Unit> onPreBookingSelected,
            Function2<DomainBooking, Continuation<? super Unit>, Object> onBookingItemAction) {
        return new UpcomingBookingsViewModel(application, provideBookingHistoryRepository(retrofit, "upcoming"), provideHistoryTimeFormatter(),
            provideHistoryDistanceFormatter(), provideHistoryAddressFormatter(), onHistoryBookingSelected, onPreBookingSelected, onBookingItemAction, tracker);
    }

    /** A past ride's receipt; its host passes where the ride's action leads. */
    public HistoryDetailsViewModel provideHistoryDetailsViewModel(Application application, Retrofit retrofit, AnalyticsTracker tracker, Function1<DomainBooking, Unit> onNavigate) {
        // This past-status source feeds the ride details use case.
        BookingHistoryDataSource source = new BookingHistoryDataSource(new NetworkClient<>(retrofit.create(BookingHistoryService.class)), "past");
        NumberFormat money = NumberFormat.getCurrencyInstance();
        // Amounts follow the locale's currency layout but use the currency code from resources.
        // Currency.getInstance throws IllegalArgumentException when that code is not a valid ISO
        // 4217 code.
        money.setCurrency(Currency.getInstance(application.getString(R.string.currency_iso_code)));
        AddressProvider time = provideHistoryTimeFormatter();
        PlacesProvider address = provideHistoryAddressFormatter();
        // Money and percentage formatters turn null into "", and 15 shows as "15%". The fare note
        // returns the pre-authorisation text only when a fare exists but has no total amount.
        return new HistoryDetailsViewModel(application, new RideDetailsUseCase(source),
            amount -> amount == null ? "" : money.format(amount),
            tracker,
            // Only a completed ride not rated yet may be rated: any other one passes as settled.
            new BookingValidator() {
                // Implements a suspend function from Java by returning the answer at once, boxed,
                // instead of suspending.
                @Override
                public Object isValid(DomainBooking booking, Continuation<? super Boolean> continuation) {
                    // Calling equals on the literal keeps a null status from throwing and treats
                    // it as not completed. For example, a "COMPLETED" ride with rated false
                    // returns false.
                    return !"COMPLETED".equals(booking.getStatus()) || booking.getRated();
                }
            },
            address::formatAddress,
            percentage -> percentage == null ? "" : percentage + "%",
            time::formatTime,
            booking -> booking.getFare() != null && booking.getFare().getTotalAmount() == null ? application.getString(R.string.receipt_preauth_mention) : null,
            onNavigate);
    }

    /** A past ride's rating from its details: stars and comment stored on the backend. */
    public HistoryRatingViewModel provideHistoryRatingViewModel(Application application, Retrofit retrofit, AnalyticsTracker tracker, RatingPromptUseCase prompt,
            Function1<Continuation<? super Unit>, Object> onDismiss, Function1<Continuation<? super Unit>, Object> onRatingSent,
            Function1<Continuation<? super Unit>, Object> onStored) {
        // Rating uses one past-status source, and the ride details use case reads that same
        // instance.
        BookingHistoryDataSource source = new BookingHistoryDataSource(new NetworkClient<>(retrofit.create(BookingHistoryService.class)), "past");
        AddressProvider time = provideHistoryTimeFormatter();
        PlacesProvider address = provideHistoryAddressFormatter();
        // The prompt trigger shares the tracker. The three callbacks pass straight through in the
        // order onDismiss, onRatingSent, onStored.
        return new HistoryRatingViewModel(application, source, tracker, time::formatTime, prompt, new RatingPromptTrigger(tracker), address::formatAddress,
            new RideDetailsUseCase(source), onDismiss, onRatingSent, onStored);
    }

    /** The store prompt after a high rating; "yes" runs openStore. */
    public HistoryPlayStoreRatingViewModel provideHistoryPlayStoreRatingViewModel(Application application, AnalyticsTracker tracker, RatingPromptUseCase prompt,
            Function1<Continuation<? super Unit>, Object> openStore) {
        return new HistoryPlayStoreRatingViewModel(application, prompt, openStore, tracker);
    }

    /** An upcoming pre-booking: add to calendar, call support, cancel (then say why). */
    public HistoryConfirmationViewModel provideHistoryConfirmationViewModel(Application application, Retrofit retrofit, AnalyticsTracker tracker,
            Function1<Continuation<? super Unit>, Object> onDismiss, Function1<DomainEvent, ActionResult> addToCalendar,
            Function0<ActionResult> callSupport, Function1<Continuation<? super Unit>, Object> onCancelled) {
        // The view model and its ride details use case share this upcoming-status source.
        BookingHistoryDataSource source = new BookingHistoryDataSource(new NetworkClient<>(retrofit.create(BookingHistoryService.class)), "upcoming");
        AddressProvider time = provideHistoryTimeFormatter();
        return new HistoryConfirmationViewModel(application, source, onDismiss, addToCalendar, callSupport, onCancelled, time::formatTime,
            new RideDetailsUseCase(source), tracker);
    }

    /** Why an upcoming ride was cancelled; submitting (or leaving) runs onDismiss. */
    public CancellationReasonListViewModel provideHistoryCancellationReasonListViewModel(Application application, AnalyticsTracker tracker,
            Function1<Continuation<? super Unit>, Object> onDismiss) {
        // No Retrofit is involved: reasons come from StaticReasonProvider, and the last
        // constructor argument is null.
        return new CancellationReasonListViewModel(application, onDismiss, new StaticReasonProvider(), tracker, null);
    }
}
