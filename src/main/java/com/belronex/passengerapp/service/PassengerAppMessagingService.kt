/*
 * Receives push messages and new push tokens. Each message becomes notification data keyed by its
 * collapse key and is passed to the send use case. A new token runs the device update use case
 * before the callback returns.
 */
package com.belronex.passengerapp.service

import android.annotation.SuppressLint
import com.google.firebase.messaging.RemoteMessage
import com.m7ride.passengerapp.R
import device.NotificationTokenUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import messaging.BaseMessagingService
import notification.SendNotificationUseCase
import push.NotificationData

class PassengerAppMessagingService : BaseMessagingService() {
    @Inject
    lateinit var sendNotificationUseCase: SendNotificationUseCase

    @Inject
    lateinit var updateDeviceUseCase: NotificationTokenUseCase

    @SuppressLint("ResourceType")
    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data

        val channelId: String? = message.collapseKey
        val color = getString(R.color.colorPrimary)
        // Without a collapse key there is no channel id, so null is passed on. The duration 60 *
        // 60 * 1000 is 3,600,000 ms, one hour.
        val notification = if (channelId != null) NotificationData(
            channelId = channelId,
            message = data["message"],
            actionIntent = data,
            colorString = color,
            duration = 60 * 60 * 1000L,
            image = data["link"]
        ) else null
        sendNotificationUseCase.execute(notification)
    }

    override fun onNewToken(token: String) {
        // runBlocking holds the calling thread until the update finishes on the IO dispatcher.
        runBlocking(Dispatchers.IO) {
            updateDeviceUseCase.execute()
        }
    }
}
