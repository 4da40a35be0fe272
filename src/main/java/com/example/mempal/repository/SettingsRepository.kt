/*
 * A single process-wide store for the server URL, the Tor flag, the alert settings, the
 * notification time unit, the saved servers and the visible dashboard cards, all in one
 * SharedPreferences file. The alert settings are kept as one JSON string and mirrored in a
 * StateFlow, so screens and the service see a change at once. The other values are read from
 * preferences on each call. Writes use apply, which updates memory at once and writes to disk in
 * the background.
 */
package com.example.mempal.repository

import android.content.Context
import android.content.SharedPreferences
import com.example.mempal.model.NotificationSettings
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The app's saved settings, kept in SharedPreferences. */
class SettingsRepository private constructor(context: Context) {
    // Also the preferences that TorManager keeps "tor_enabled" in
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Loaded once at construction; when nothing is saved, the defaults are used.
     */
    private val _settings = MutableStateFlow(
        prefs.getString(KEY_NOTIFICATION_SETTINGS, null)?.let { gson.fromJson(it, NotificationSettings::class.java) }
            ?: NotificationSettings()
    )
    val settings: StateFlow<NotificationSettings> = _settings.asStateFlow()

    // The server this process started with; the notification time unit waits for a restart after a change
    private val apiUrlAtStart = getApiUrl()

    /**
     * The JSON and the flow are updated together, so readers of either see the same settings.
     */
    fun updateSettings(newSettings: NotificationSettings) {
        prefs.edit().putString(KEY_NOTIFICATION_SETTINGS, gson.toJson(newSettings)).apply()
        _settings.value = newSettings
    }

    /**
     * Read on every call, so a newly saved URL is seen without a new instance.
     */
    fun getApiUrl(): String = prefs.getString(KEY_API_URL, null) ?: DEFAULT_API_URL

    fun saveApiUrl(url: String) = prefs.edit().putString(KEY_API_URL, url).apply()

    fun isTorEnabled(): Boolean = prefs.getBoolean(KEY_TOR_ENABLED, false)

    /**
     * True once saveApiUrl has stored a URL that differs from the one read at construction, and it
     * stays true until the process restarts.
     */
    fun needsRestartForServer(): Boolean = getApiUrl() != apiUrlAtStart

    fun getNotificationTimeUnit(): String = prefs.getString(KEY_TIME_UNIT, null) ?: "minutes"

    fun saveNotificationTimeUnit(unit: String) = prefs.edit().putString(KEY_TIME_UNIT, unit).apply()

    val savedServers: Set<String>
        get() = prefs.getStringSet(KEY_SAVED_SERVERS, null).orEmpty()

    /**
     * Both methods build a new set instead of changing the one getStringSet returned. Adding a URL
     * already present, or removing one that is absent, stores the same contents.
     */
    fun addSavedServer(url: String) = prefs.edit().putStringSet(KEY_SAVED_SERVERS, savedServers + url).apply()

    fun removeSavedServer(url: String) = prefs.edit().putStringSet(KEY_SAVED_SERVERS, savedServers - url).apply()

    /**
     * Defaults to every card; the strings must match the titles DashboardTab checks.
     */
    fun getVisibleCards(): Set<String> = prefs.getStringSet(KEY_VISIBLE_CARDS, null) ?: DASHBOARD_CARDS

    fun saveVisibleCards(cards: Set<String>) = prefs.edit().putStringSet(KEY_VISIBLE_CARDS, cards).apply()

    companion object {
        const val DEFAULT_API_URL = "https://mempool.space"
        val DASHBOARD_CARDS = setOf("Block Height", "Hashrate", "Mempool Size", "Fee Rates", "Fee Distribution")
        private const val PREFS_NAME = "mempal_settings"
        private const val KEY_API_URL = "api_url"
        private const val KEY_TOR_ENABLED = "tor_enabled"
        private const val KEY_NOTIFICATION_SETTINGS = "notification_settings"
        private const val KEY_TIME_UNIT = "notification_time_unit"
        private const val KEY_SAVED_SERVERS = "saved_servers"
        private const val KEY_VISIBLE_CARDS = "visible_cards"

        @Volatile
        private var instance: SettingsRepository? = null

        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check inside synchronized stops two threads from each building one. Only the
        // application context's preferences are kept.
        fun getInstance(context: Context): SettingsRepository =
            instance ?: synchronized(this) { instance ?: SettingsRepository(context).also { instance = it } }
    }
}
