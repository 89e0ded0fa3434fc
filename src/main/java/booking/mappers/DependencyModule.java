/*
 * Supplies a Mapper: each call checks the module is non-null, then returns a new DefaultMapper.
 */
package booking.mappers;

import app.config.PaymentModule;

import java.util.Objects;

import mapping.DefaultMapper;
import mapping.Mapper;

public final class DependencyModule implements ks.ProviderFactory {
    public static Mapper provideMapper(PaymentModule module) {
        Objects.requireNonNull(module);
        return new DefaultMapper();
    }
}
