package app.config;

import java.util.Objects;

import ks.ProviderFactory;

import app.validation6.StringValidator;
import app.validation.EmailValidator;

public final class StringValidatorFactory implements ProviderFactory {
   /**
    * The module is only null-checked. Each call returns a new EmailValidator.
    */
   public static StringValidator provideStringValidator(SupportModule module) {
      Objects.requireNonNull(module);
      return new EmailValidator();
   }
}
