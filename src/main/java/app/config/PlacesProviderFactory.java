package app.config;

import java.util.Objects;

import ks.a_2;

import places.PlacesProvider;
import places.PlacesProviderImpl;

public final class PlacesProviderFactory implements a_2 {
   /**
    * The module is only null-checked. Each call returns a new PlacesProviderImpl.
    */
   public static PlacesProvider providePlacesProvider(ContextModule module) {
      Objects.requireNonNull(module);
      return new PlacesProviderImpl();
   }
}
