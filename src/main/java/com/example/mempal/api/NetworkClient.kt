/*
 * Keeps one Retrofit client for the current server and rebuilds it when the saved URL or the Tor
 * flag changes. initialize must be called first so that reads go to SettingsRepository; until then
 * the default URL is used without Tor. createTestClient also builds clients for any URL other
 * callers pass in.
 */
package com.example.mempal.api

import android.content.Context
import com.example.mempal.repository.SettingsRepository
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The app's API client for the server saved in settings. When Tor is enabled the requests go
 * through Tor's SOCKS proxy on 127.0.0.1:9050.
 */
object NetworkClient {
    private const val TOR_SOCKS_PORT = 9050

    private var settings: SettingsRepository? = null
    /**
     * Holds the URL, the Tor flag and the client that was built for them.
     */
    private var current: Triple<String, Boolean, MempoolApi>? = null

    /**
     * Becomes true on the first initialize call and is never set back to false.
     */
    private val _isInitialized = MutableStateFlow(false)
    val isInitialized: StateFlow<Boolean> = _isInitialized.asStateFlow()

    fun initialize(context: Context) {
        settings = SettingsRepository.getInstance(context)
        _isInitialized.value = true
    }

    private val apiUrl get() = settings?.getApiUrl() ?: SettingsRepository.DEFAULT_API_URL

    /** Rebuilt whenever the saved server or the Tor setting has changed. */
    val mempoolApi: MempoolApi
        get() {
            val url = apiUrl
            val useTor = settings?.isTorEnabled() == true
            // Example: after the server changes to another URL, u no longer matches, so a new
            // client is built and cached.
            current?.let { (u, t, api) -> if (u == url && t == useTor) return api }
            return createTestClient(url, useTor).also { current = Triple(url, useTor, it) }
        }

    /**
     * A plain substring test on the saved URL, or on the default when none is saved.
     */
    fun isUsingOnion(): Boolean = apiUrl.contains(".onion")

    fun createTestClient(baseUrl: String, useTor: Boolean): MempoolApi {
        // Tor circuits are slower, so Tor calls get 30 s to connect and to read instead of 10 s.
        val timeout = if (useTor) 30L else 10L
        val client = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .apply { if (useTor) proxy(Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", TOR_SOCKS_PORT))) }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl.trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MempoolApi::class.java)
    }
}
