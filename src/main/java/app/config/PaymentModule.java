package app.config;

import app.validation6.CardFieldValidator;
import app.validation6.FieldValidator;
import billing.BillingRepository;
import billing.SetupBillingRepository;
import cardbrand.GetCreditCardBrandUseCase;
import cards.CardNetworkRepository;
import cards.CardRepository;
import countries.CountriesRepository;
import countries.LocaleCountriesRepository;
import creditcard.GetCreditCardBrandUseCaseImpl;
import locale.CountryLocaleConverter;
import locale.LocaleConverter;
import payment.CardPaymentRepository;
import payment.PaymentMethodDataSource;
import payment.PaymentRepository;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 */
public final class PaymentModule {

    public PaymentRepository provideCardPaymentRepository(PaymentMethodDataSource dataSource) {
        return new CardPaymentRepository(dataSource);
    }

    public CardRepository provideCardRepository(PaymentMethodDataSource dataSource) {
        return new CardNetworkRepository(dataSource);
    }

    public BillingRepository provideBillingRepository(PaymentMethodDataSource dataSource) {
        return new SetupBillingRepository(dataSource);
    }

    public GetCreditCardBrandUseCase provideGetCreditCardBrandUseCase() {
        return new GetCreditCardBrandUseCaseImpl();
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
}
