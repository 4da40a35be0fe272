/*
 * Builds a new client from the saved server and Tor flag on every call, with neither
 * NetworkClient's cache nor its initialize step.
 */
package com.example.mempal.api

import android.content.Context
import com.example.mempal.repository.SettingsRepository

/** API client for the widgets, which may run before the app has initialised NetworkClient. */
object WidgetNetworkClient {
    fun getMempoolApi(context: Context): MempoolApi {
        val settings = SettingsRepository.getInstance(context)
        return NetworkClient.createTestClient(settings.getApiUrl(), settings.isTorEnabled())
    }
}
