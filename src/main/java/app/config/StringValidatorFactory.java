package app.config;

import java.util.Objects;

import ks.a_2;

import app.validation6.StringValidator;
import app.validation.EmailValidator;

public final class StringValidatorFactory implements a_2 {
   /**
    * The module is only null-checked. Each call returns a new EmailValidator.
    */
   public static StringValidator provideStringValidator(SupportModule module) {
      Objects.requireNonNull(module);
      return new EmailValidator();
   }
}
