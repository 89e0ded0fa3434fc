package app.config;

import android.app.Application;

import java.text.NumberFormat;
import java.util.Currency;

import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import analytics.AnalyticsTracker;
import app.net.NetworkClient;
import app.promocodes.PromoCodesApi;
import app.promocodes.PromoCodesNetworkDataSource;
import com.m7ride.passengerapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import promocodes.ActivePromoCodesViewModel;
import retrofit2.Retrofit;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 * Here: the customer's coupons (promo codes).
 */
public final class CouponModuleFactory {

    /** The coupons screen of the menu; its host passes what leaving it does. */
    public ActivePromoCodesViewModel provideActivePromoCodesViewModel(Application application, Retrofit retrofit, AnalyticsTracker tracker, Function0<Unit> onBack) {
        PromoCodesNetworkDataSource coupons = new PromoCodesNetworkDataSource(new NetworkClient<>(retrofit.create(PromoCodesApi.class)));
        DateTimeFormatter date = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
        NumberFormat money = NumberFormat.getCurrencyInstance();
        money.setCurrency(Currency.getInstance(application.getString(R.string.currency_iso_code)));
        return new ActivePromoCodesViewModel(application, coupons,
            time -> date.format(time.withZoneSameInstant(ZoneId.systemDefault())),
            percentage -> percentage == null ? "" : percentage + "%",
            amount -> amount == null ? "" : money.format(amount),
            onBack, tracker, coupons);
    }
}
