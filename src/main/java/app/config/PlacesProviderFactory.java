/*
 * Static provider returning a new PlacesProviderImpl per call; the ContextModule is null-checked
 * but otherwise ignored.
 */
package app.config;

import java.util.Objects;

import ks.ProviderFactory;

import places.PlacesProvider;
import places.PlacesProviderImpl;

public final class PlacesProviderFactory implements ProviderFactory {
   public static PlacesProvider providePlacesProvider(ContextModule module) {
      Objects.requireNonNull(module);
      return new PlacesProviderImpl();
   }
}
