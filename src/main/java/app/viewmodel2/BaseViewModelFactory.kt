/*
 * An AddPaymentMethodViewModel subclass that declares nothing of its own and forwards its eleven
 * constructor arguments unchanged and in order. Its parameter list is the same as
 * AlternateViewModelFactory's.
 */
package app.viewmodel2

import analytics.AnalyticsTracker
import android.app.Application
import app.payments.addmethod.AddPaymentMethodViewModel
import billing.BillingRepository
import cardbrand.GetCreditCardBrandUseCase
import cards.CardRepository
import countries.CountriesRepository
import locale.LocaleConverter
import payment.PaymentRepository
import app.validation6.FieldValidator

/**
 * The repositories, card brand use case, validator, locale converter and tracker are passed on,
 * and this class neither stores nor calls the two callbacks.
 */
class BaseViewModelFactory(application: Application,
    paymentRepository: PaymentRepository,
    cardRepository: CardRepository,
    billingRepository: BillingRepository,
    creditCardBrandUseCase: GetCreditCardBrandUseCase,
    countriesRepository: CountriesRepository,
    cardValidator: FieldValidator,
    localeConverter: LocaleConverter,
    analyticsTracker: AnalyticsTracker,
    onFinish: () -> Unit,
    onDismiss: () -> Unit) :
    AddPaymentMethodViewModel(
    application,
    paymentRepository,
    cardRepository,
    billingRepository,
    creditCardBrandUseCase,
    countriesRepository,
    cardValidator,
    localeConverter,
    analyticsTracker,
    onFinish,
    onDismiss
)
