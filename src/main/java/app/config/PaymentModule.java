/*
 * Builds the payment and tip objects the graph hands out, and each call makes a new instance with
 * nothing cached. The card payment, card and billing repositories are built around whichever
 * PaymentMethodDataSource the caller passes. Countries, the card validator and the locale
 * converter need no inputs. The tips repository is built from Retrofit and also gives the set-tip
 * view model its two update use cases.
 */
package app.config;

import analytics.AnalyticsTracker;
import app.lifecycle.ActivityContextProvider;
import android.app.Application;
import app.net.NetworkClient;
import app.settip.SetTipMenuViewModel;
import app.tips.TipType;
import app.validation6.AmountLimits;
import app.validation6.CardFieldValidator;
import app.validation6.FieldValidator;
import billing.BillingRepository;
import billing.SetupBillingRepository;
import cards.CardNetworkRepository;
import cards.CardRepository;
import countries.CountriesRepository;
import countries.LocaleCountriesRepository;
import locale.CountryLocaleConverter;
import locale.LocaleConverter;
import payment.CardPaymentRepository;
import payment.PaymentMethodDataSource;
import mask.TextInputMask;
import payment.PaymentRepository;
import retrofit2.Retrofit;
import tips.repository.TipsApi;
import tips.repository.TipsNetworkRepository;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 */
public final class PaymentModule {

    public PaymentRepository provideCardPaymentRepository(PaymentMethodDataSource dataSource) {
        return new CardPaymentRepository(dataSource);
    }

    /** The card processor's confirmation of a new card opens from the screen in front. */
    public CardRepository provideCardRepository(PaymentMethodDataSource dataSource, ActivityContextProvider activities) {
        // The method reference holds the provider, not an activity, so getCurrentActivity runs
        // again each time the repository invokes it rather than once here.
        return new CardNetworkRepository(dataSource, activities::getCurrentActivity);
    }

    public BillingRepository provideBillingRepository(PaymentMethodDataSource dataSource) {
        return new SetupBillingRepository(dataSource);
    }

    public CountriesRepository provideCountriesRepository() {
        return new LocaleCountriesRepository();
    }

    public FieldValidator provideCardValidator() {
        return new CardFieldValidator();
    }

    public LocaleConverter provideLocaleConverter() {
        return new CountryLocaleConverter();
    }

    public TipsNetworkRepository provideTipsRepository(Retrofit retrofit) {
        // Retrofit.create implements TipsApi from its annotations, and the NetworkClient wraps
        // that service for the repository.
        return new TipsNetworkRepository(new NetworkClient<>(retrofit.create(TipsApi.class)));
    }

    /** The menu's default-tip screen: whole percents, amounts with two decimals. */
    public SetTipMenuViewModel provideSetTipMenuViewModel(Application application, TipsNetworkRepository tipsRepository, AnalyticsTracker analyticsTracker) {
        // The use cases and masks pair up by position: the percentage use case goes with
        // TextInputMask(0), and the currency use case goes with TextInputMask(2).
        return new SetTipMenuViewModel(application, tipsRepository, tipsRepository.updateTipUseCase(TipType.PERCENTAGE), tipsRepository.updateTipUseCase(TipType.CURRENCY),
            new TextInputMask(0), new TextInputMask(2), new AmountLimits(application), analyticsTracker);
    }
}
