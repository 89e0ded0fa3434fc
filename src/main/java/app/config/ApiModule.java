/*
 * Builds the network-backed data sources, and each one that takes Retrofit wraps a freshly created
 * service interface in a NetworkClient. The features-configuration source and the ETA use case sit
 * one layer above. They take the data sources provided here rather than Retrofit, so those must be
 * built first.
 */
package app.config;

import app.booking.eta.EtaApi;
import app.booking.eta.EtaDataSource;
import app.booking.eta.EtaNetworkDataSource;
import app.features.FeaturesApi;
import app.features.FeaturesConfigurationDataSource;
import app.features.FeaturesDataSource;
import app.features.FeaturesNetworkDataSource;
import app.net.NetworkClient;
import app.pairing.PairingApi;
import app.pairing.PairingNetworkDataSource;
import app.pairing.PairingRepository;
import eta.EtaUseCase;
import eta.GetEtaUseCaseImpl;
import favourite.FavouriteRepository;
import favourites.network.FavouritesNetworkDataSource;
import favourites.network.FavouritesService;
import payment.PaymentMethodDataSource;
import payment.PaymentMethodNetworkDataSource;
import payment.PaymentMethodsApi;
import retrofit2.Retrofit;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 * Here: the data sources over the backend's Retrofit interfaces.
 */
public final class ApiModule {

    public FavouriteRepository provideFavouriteRepository(Retrofit retrofit) {
        // Favourites are handed out under the repository type, with the network source directly
        // behind it.
        return new FavouritesNetworkDataSource(new NetworkClient<>(retrofit.create(FavouritesService.class)));
    }

    public FeaturesDataSource provideFeaturesDataSource(Retrofit retrofit) {
        return new FeaturesNetworkDataSource(new NetworkClient<>(retrofit.create(FeaturesApi.class)));
    }

    /** The feature toggles the backend serves (GET /v1/features), fetched once and kept. */
    public FeaturesConfigurationDataSource provideFeaturesConfigurationDataSource(FeaturesDataSource dataSource) {
        return new FeaturesConfigurationDataSource(dataSource);
    }

    public EtaDataSource provideEtaDataSource(Retrofit retrofit) {
        return new EtaNetworkDataSource(new NetworkClient<>(retrofit.create(EtaApi.class)));
    }

    public EtaUseCase provideEtaUseCase(EtaDataSource dataSource) {
        // The use case reads through whichever EtaDataSource the graph supplies, so swapping that
        // source changes where ETAs come from.
        return new GetEtaUseCaseImpl(dataSource);
    }

    public PaymentMethodDataSource providePaymentMethodDataSource(Retrofit retrofit) {
        return new PaymentMethodNetworkDataSource(new NetworkClient<>(retrofit.create(PaymentMethodsApi.class)));
    }

    /**
     * Pairing is also exposed as a repository type that is backed straight by its network source.
     */
    public PairingRepository providePairingRepository(Retrofit retrofit) {
        return new PairingNetworkDataSource(new NetworkClient<>(retrofit.create(PairingApi.class)));
    }
}
