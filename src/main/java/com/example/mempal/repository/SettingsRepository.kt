package com.example.mempal.repository

import android.content.Context
import android.content.SharedPreferences

/** The app's saved settings, kept in SharedPreferences. */
class SettingsRepository private constructor(context: Context) {
    // Also the preferences that TorManager keeps "tor_enabled" in
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getApiUrl(): String = prefs.getString(KEY_API_URL, null) ?: DEFAULT_API_URL

    fun saveApiUrl(url: String) = prefs.edit().putString(KEY_API_URL, url).apply()

    fun isTorEnabled(): Boolean = prefs.getBoolean(KEY_TOR_ENABLED, false)

    companion object {
        const val DEFAULT_API_URL = "https://mempool.space"
        private const val PREFS_NAME = "mempal_settings"
        private const val KEY_API_URL = "api_url"
        private const val KEY_TOR_ENABLED = "tor_enabled"

        @Volatile
        private var instance: SettingsRepository? = null

        fun getInstance(context: Context): SettingsRepository =
            instance ?: synchronized(this) { instance ?: SettingsRepository(context).also { instance = it } }
    }
}
