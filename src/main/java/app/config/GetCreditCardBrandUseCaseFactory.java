package app.config;

import java.util.Objects;

import cardbrand.GetCreditCardBrandUseCase;
import creditcard.GetCreditCardBrandUseCaseImpl;

import ks.a_2;

public final class GetCreditCardBrandUseCaseFactory implements a_2 {
   /**
    * A null module throws NullPointerException; otherwise each call returns a new
    * GetCreditCardBrandUseCaseImpl.
    */
   public static GetCreditCardBrandUseCase provideGetCreditCardBrandUseCase(ConfigModule module) {
      Objects.requireNonNull(module);
      return new GetCreditCardBrandUseCaseImpl();
   }
}
