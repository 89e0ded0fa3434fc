/*
 * Static provider that returns a new GetCreditCardBrandUseCaseImpl on every call; the module
 * argument is only null-checked.
 */
package app.config;

import java.util.Objects;

import cardbrand.GetCreditCardBrandUseCase;
import creditcard.GetCreditCardBrandUseCaseImpl;

import ks.ProviderFactory;

public final class GetCreditCardBrandUseCaseFactory implements ProviderFactory {
   public static GetCreditCardBrandUseCase provideGetCreditCardBrandUseCase(ConfigModule module) {
      Objects.requireNonNull(module);
      return new GetCreditCardBrandUseCaseImpl();
   }
}
