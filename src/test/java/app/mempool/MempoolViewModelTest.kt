/*
 * Exercises MempoolViewModel against the api rule's server. It covers a full load, a failing
 * server, a histogram filled over Tor, an onion-only URL that loads once Tor connects, start-up
 * from MempoolCache, and the five-minute poller. The Tor tests start a TorService under
 * Robolectric, connect the app's TorManager and tear both down afterwards.
 */
package app.mempool

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cache.MempoolCache
import app.tor.connection.ConnectionState
import app.tor.connection.TorManager
import app.tor.connection.initialize
import app.tor.connection.startCoroutine
import com.example.mempal.StandInApi
import com.example.mempal.api.NetworkClient
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.waitUntil
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.weltabex.ui.MempoolPoller
import mempool.standin.MempoolStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.torproject.jni.TorService

@RunWith(RobolectricTestRunner::class)
class MempoolViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val api = StandInApi { app }

    /**
     * The cache is process-wide, so clearing it keeps one test's values out of the next, notably
     * the cache start-up test.
     */
    @Before
    fun setUp() {
        MempoolCache.blockHeight = null
        MempoolCache.blockTimestamp = null
        MempoolCache.feeRates = null
        MempoolCache.mempoolInfo = null
        NetworkClient.initialize(app)
    }

    /**
     * Waits until the first load has finished either way: the state has left Loading and no fetch
     * is running, so Error also ends the wait.
     */
    private fun loadedViewModel() = MempoolViewModel().also { vm ->
        waitUntil { vm._displayState.value != DisplayState.Loading && !vm.isFetchingInProgress.value }
    }

    @Test
    fun loadFillsEveryValueFromTheServerAndEndsReady() {
        val vm = loadedViewModel()
        assertEquals(DisplayState.Ready(false), vm._displayState.value)
        assertEquals(880000, vm.blockHeight.value)
        assertEquals(api.server.tip.timestamp, vm.blockTimestamp.value)
        assertEquals(25, vm.feeRates.value!!.fastestFee)
        assertEquals(6_500_000L, vm.mempoolInfo.value!!.vsize)
        assertEquals(5, vm.mempoolInfo.value!!.feeHistogram!!.size)
        assertEquals(1.1e14, vm.hashrateInfo.value!!.currentDifficulty, 0.0)
        assertEquals(991, vm.difficultyAdjustment.value!!.remainingBlocks)
    }

    @Test
    fun failingServerEndsInErrorAndClearsTheLoadingFlag() {
        // With the server stopped every request fails, so the load must end in Error with the
        // fetching flag cleared rather than left true.
        api.server.stop()
        val vm = loadedViewModel()
        assertTrue(vm._displayState.value is DisplayState.Error)
        assertEquals(false, vm.isFetchingInProgress.value)
    }

    /**
     * commit writes the flag synchronously, so a preferences read right after sees it.
     */
    private fun enableTor() = SettingsRepository.getInstance(app).prefs.edit().putBoolean("tor_enabled", true).commit()

    /** Runs [block] once the TorService stand-in is up and the app's TorManager has connected to it. */
    private fun withTorConnected(block: () -> Unit) {
        val torService = Robolectric.buildService(TorService::class.java, android.content.Intent(TorService.ACTION_START)).create().startCommand(0, 1)
        val tor = TorManager.getInstance()
        try {
            tor.initialize(app)
            enableTor()
            runBlocking { tor.startCoroutine(app) }
            assertEquals(ConnectionState.CONNECTED, tor.state.value)
            block()
        } finally {
            tor.disconnect(app)
            torService.destroy()
        }
    }

    @Test
    fun missingHistogramIsFilledFromTheOnionFallbackOverTor() {
        // The main server now omits the histogram, so it can only come from the onion target,
        // which points at the fallback server's host and port.
        api.server.histogramEnabled = false
        val fallback = MempoolStandIn().apply { start() }
        System.setProperty(TorService.ONION_TARGET_PROPERTY, fallback.url.removePrefix("http://"))
        try {
            withTorConnected {
                val vm = loadedViewModel()
                assertEquals(DisplayState.Ready(false), vm._displayState.value)
                assertEquals(true, vm.mempoolInfo.value!!.histogramFromFallback)
                assertEquals(fallback.feeHistogram(), vm.mempoolInfo.value!!.feeHistogram)
            }
        } finally {
            fallback.stop()
        }
    }

    @Test
    fun coldStartWithTorLoadsEverythingOnceTorConnectsAndRefreshesOverTheOnionServer() {
        System.setProperty(TorService.ONION_TARGET_PROPERTY, api.server.url.removePrefix("http://"))
        // Before Tor connects this onion URL is unreachable, so the first load ends in Error.
        SettingsRepository.getInstance(app).saveApiUrl("http://mempoolexampleonionaddressxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx.onion")
        enableTor()
        val vm = loadedViewModel()
        assertTrue(vm._displayState.value is DisplayState.Error)
        withTorConnected {
            // No refreshData call comes before this wait, so the reload after Tor connects has to
            // start on its own.
            waitUntil { vm.hashrateInfo.value != null && !vm.isFetchingInProgress.value }
            assertEquals(DisplayState.Ready(false), vm._displayState.value)
            assertEquals(991, vm.difficultyAdjustment.value!!.remainingBlocks)

            // Mines a block ten minutes after the tip, then after a refresh compares height,
            // timestamp and the mempool's summed vsize with the server.
            val block = api.server.mineBlock(api.server.tip.timestamp + 600)
            vm.refreshData()
            waitUntil { !vm.isFetchingInProgress.value }
            assertEquals(block.height, vm.blockHeight.value)
            assertEquals(block.timestamp, vm.blockTimestamp.value)
            assertEquals(api.server.mempool.sumOf { it.vsize.toLong() }, vm.mempoolInfo.value!!.vsize)
        }
    }

    @Test
    fun secondViewModelStartsFromTheCacheAndRefreshReloads() {
        loadedViewModel().refreshData()
        waitUntil { MempoolCache.blockHeight == 880000 }
        // The server's tip is now 880001, yet the new view model must show the cached 880000 and
        // fee 25 at once, before its own fetch returns.
        api.server.mineBlock()
        val second = MempoolViewModel()
        assertEquals(880000, second.blockHeight.value)
        assertEquals(25, second.feeRates.value!!.fastestFee)

        waitUntil { !second.isFetchingInProgress.value && second._displayState.value == DisplayState.Ready(false) }
        val block = api.server.mineBlock(api.server.tip.timestamp + 600)
        second.refreshData()
        // The flag is already true when refreshData returns, so it is set before any reply
        // arrives.
        assertEquals(true, second.isFetchingInProgress.value)
        waitUntil { second.blockHeight.value == 880002 && !second.isFetchingInProgress.value }
        assertEquals(880002, MempoolCache.blockHeight)
        assertEquals(block.timestamp, second.blockTimestamp.value)
    }

    @Test
    fun pollerRefreshesEveryFiveMinutesWhileTheDashboardIsShown() = runTest {
        val vm = loadedViewModel()
        api.server.mineBlock()
        val poller = launch { MempoolPoller(vm, mutableIntStateOf(0), mutableStateOf(true))() }
        // In virtual time, nothing is fetching at 299 s because five minutes have not passed. Two
        // seconds later, at 301 s, the poll has fired, and the block mined above brings the height
        // to 880001.
        advanceTimeBy(299_000)
        assertEquals(false, vm.isFetchingInProgress.value)
        advanceTimeBy(2_000)
        waitUntil { vm.blockHeight.value == 880001 && !vm.isFetchingInProgress.value }
        // Cancels the poller so runTest does not wait on it.
        poller.cancel()
    }
}
