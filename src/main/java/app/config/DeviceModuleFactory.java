package app.config;

import android.content.Context;

import fcm.FcmTokenService;

import device.DeviceApi;
import device.NotificationTokenUseCase;
import app.net.NetworkClient;
import notification.SendNotificationUseCase;
import retrofit2.Retrofit;

/**
 * A module of the application component: its provide methods build what the app graph hands out.
 * Here: push notifications.
 */
public final class DeviceModuleFactory {

    /** The token comes from the push token service (FCM's, a stand-in here). */
    public NotificationTokenUseCase provideNotificationTokenUseCase(Retrofit retrofit, Context context) {
        return new NotificationTokenUseCase(() -> FcmTokenService.INSTANCE.token(context), new NetworkClient<>(retrofit.create(DeviceApi.class)));
    }

    public SendNotificationUseCase provideSendNotificationUseCase(Context context) {
        return new SendNotificationUseCase(context);
    }
}
