package app.config;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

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

    /** The token comes from Firebase Messaging; without a Firebase app set up there is none. */
    public NotificationTokenUseCase provideNotificationTokenUseCase(Retrofit retrofit) {
        return new NotificationTokenUseCase(() -> {
            try {
                return Tasks.await(FirebaseMessaging.getInstance().getToken());
            } catch (Exception e) {
                return null;
            }
        }, new NetworkClient<>(retrofit.create(DeviceApi.class)));
    }

    public SendNotificationUseCase provideSendNotificationUseCase(Context context) {
        return new SendNotificationUseCase(context);
    }
}
