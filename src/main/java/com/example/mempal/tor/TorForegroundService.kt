/*
 * A foreground service that shows an ongoing low-importance notification while Tor is in use and
 * asks to be recreated if it is killed.
 */
package com.example.mempal.tor

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat

/** Keeps the app in the foreground, with a notification, while Tor is connected. */
class TorForegroundService : Service() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Creating a channel that already exists only updates it, so this can run on every start.
        getSystemService(NotificationManager::class.java)!!.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Tor", NotificationManager.IMPORTANCE_LOW)
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_lock)
            .setContentTitle("Tor Connected")
            .setContentText("Mempal reaches its server through Tor")
            .setOngoing(true)
            .build()
        // This must follow startForegroundService promptly. Its ID differs from
        // NotificationService's, so both notifications can show at once.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val CHANNEL_ID = "tor_service"
        const val NOTIFICATION_ID = 9050
    }
}
