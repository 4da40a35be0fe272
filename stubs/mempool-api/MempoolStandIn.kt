// Stand-in for the mempool.space REST API server (a server the app talks to, not part of the app).
// It holds a chain of blocks and a mempool of transactions, loaded from mempool-standin.json, and
// derives every answer from them. Control endpoints under /control change that state.
package mempool.standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.MessageDigest
import kotlin.math.min

class MempoolStandIn(data: JsonObject = loadData()) {
    class Tx(val txid: String, val vsize: Int, val feeRate: Double)
    class Block(val height: Int, val hash: String, val timestamp: Long, val txs: List<Tx>)

    private val gson = Gson()
    private val difficulty = data["difficulty"].asDouble
    val blocks = mutableListOf<Block>()
    val mempool = mutableListOf<Tx>()
    @Volatile var histogramEnabled = true
    private var server: HttpServer? = null
    private var txCounter = 0

    init {
        val intervals = data["block_intervals_seconds"].asJsonArray.map { it.asLong }
        val perBlock = data["confirmed_txs_per_block"].asInt
        val tipHeight = data["tip_height"].asInt
        var time = System.currentTimeMillis() / 1000 - data["tip_age_seconds"].asLong - intervals.sum()
        val firstHeight = tipHeight - intervals.size
        for (height in firstHeight..tipHeight) {
            if (height > firstHeight) time += intervals[height - firstHeight - 1]
            appendBlock(List(perBlock) { newTx(250, 10.0) }, time, height)
        }
        for (group in data["mempool"].asJsonArray.map { it.asJsonObject }) {
            repeat(group["count"].asInt) { mempool += newTx(group["vsize"].asInt, group["fee_rate"].asDouble) }
        }
    }

    val tip get() = synchronized(this) { blocks.last() }
    val url get() = "http://127.0.0.1:${server!!.address.port}"

    /** Starts serving on 127.0.0.1; port 0 takes a free one. Returns the port. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() = server?.stop(0)

    /** Mines the next block from the highest-paying transactions, up to one block of vsize. */
    @Synchronized
    fun mineBlock(timestamp: Long = System.currentTimeMillis() / 1000): Block {
        val chosen = mutableListOf<Tx>()
        var space = BLOCK_VSIZE
        for (tx in mempool.sortedByDescending { it.feeRate }) {
            if (tx.vsize <= space) { chosen += tx; space -= tx.vsize }
        }
        mempool.removeAll(chosen.toSet())
        return appendBlock(chosen, timestamp)
    }

    /** Adds [count] transactions to the mempool; returns the id of the last one. */
    @Synchronized
    fun addTransactions(vsize: Int, feeRate: Double, count: Int = 1): String {
        repeat(count) { mempool += newTx(vsize, feeRate) }
        return mempool.last().txid
    }

    private fun newTx(vsize: Int, feeRate: Double) = Tx(sha256("tx:${txCounter++}:$vsize:$feeRate"), vsize, feeRate)

    private fun appendBlock(txs: List<Tx>, timestamp: Long, height: Int = blocks.last().height + 1): Block {
        val hash = sha256("${blocks.lastOrNull()?.hash}:$height:${txs.joinToString(",") { it.txid }}")
        return Block(height, hash, timestamp, txs).also { blocks += it }
    }

    /** [fee rate, vsize] per distinct fee rate, highest first, as mempool.space sends it. */
    @Synchronized
    fun feeHistogram(): List<List<Double>> = mempool.groupBy { it.feeRate }.toSortedMap(reverseOrder())
        .map { (rate, txs) -> listOf(rate, txs.sumOf { it.vsize }.toDouble()) }

    /** The fee rate a transaction needs to be inside the first [blocksAhead] blocks' worth of mempool. */
    @Synchronized
    fun feeForBlocks(blocksAhead: Int): Int {
        var cumulative = 0L
        for ((rate, vsize) in feeHistogram().map { it[0] to it[1].toLong() }) {
            cumulative += vsize
            if (cumulative >= blocksAhead * BLOCK_VSIZE) return maxOf(rate.toInt(), MIN_FEE)
        }
        return MIN_FEE
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val query = exchange.requestURI.query.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        val parts = path.split('/').filter { it.isNotEmpty() }
        val answer: Any? = synchronized(this) {
            when {
                path == "/api/blocks/tip/height" -> tip.height
                path == "/api/blocks/tip/hash" -> tip.hash
                // Gives only id, height, timestamp and tx_count, whereas mempool.space's block
                // endpoint also returns size, weight, merkle root and other header fields.
                parts.size == 3 && parts[1] == "block" -> blocks.find { it.hash == parts[2] }?.let {
                    mapOf("id" to it.hash, "height" to it.height, "timestamp" to it.timestamp, "tx_count" to it.txs.size)
                }
                path == "/api/mempool" -> mutableMapOf<String, Any>(
                    "count" to mempool.size,
                    "vsize" to mempool.sumOf { it.vsize.toLong() },
                    "total_fee" to mempool.sumOf { it.vsize * it.feeRate }.toLong(),
                ).apply { if (histogramEnabled) put("fee_histogram", feeHistogram()) }
                path == "/api/v1/fees/recommended" -> mapOf(
                    "fastestFee" to feeForBlocks(1), "halfHourFee" to feeForBlocks(3),
                    "hourFee" to feeForBlocks(6), "economyFee" to feeForBlocks(144), "minimumFee" to MIN_FEE,
                )
                // Sends only the two current values, the hashrate computed from difficulty and
                // block spacing; mempool.space also sends hashrate and difficulty history arrays.
                path == "/api/v1/mining/hashrate/3d" -> mapOf(
                    "currentHashrate" to difficulty * TWO_POW_32 / averageInterval(blocks.takeLast(min(blocks.size, 144))),
                    "currentDifficulty" to difficulty,
                )
                // Only three fields, whereas mempool.space also sends remaining time, estimated
                // retarget date, previous retarget and next retarget height among others.
                path == "/api/v1/difficulty-adjustment" -> {
                    val epochBlocks = blocks.filter { it.height >= tip.height - tip.height % EPOCH }
                    val interval = averageInterval(if (epochBlocks.size > 1) epochBlocks else blocks)
                    mapOf(
                        "progressPercent" to (tip.height % EPOCH + 1) * 100.0 / EPOCH,
                        "difficultyChange" to (TARGET_INTERVAL / interval - 1) * 100,
                        "remainingBlocks" to EPOCH - tip.height % EPOCH - 1,
                    )
                }
                parts.size == 4 && parts[1] == "tx" && parts[3] == "status" -> txStatus(parts[2])
                // The /control paths have no counterpart on mempool.space; they mine a block, add
                // transactions or switch the fee histogram off.
                path == "/control/mine" && exchange.requestMethod == "POST" -> mineBlock().let { mapOf("height" to it.height, "hash" to it.hash) }
                path == "/control/tx" && exchange.requestMethod == "POST" -> addTransactions(
                    query["vsize"]?.toInt() ?: 250, query["fee_rate"]?.toDouble() ?: 1.0, query["count"]?.toInt() ?: 1,
                )
                path == "/control/histogram" && exchange.requestMethod == "POST" -> {
                    histogramEnabled = query["enabled"] != "false"; histogramEnabled
                }
                else -> null
            }
        }
        val body = when (answer) {
            null -> "Not Found"
            is String, is Number, is Boolean -> answer.toString()
            else -> gson.toJson(answer)
        }.toByteArray()
        exchange.responseHeaders.add("Content-Type", if (answer is Map<*, *>) "application/json" else "text/plain")
        // No kept-alive connections, so a client never reuses one that a stopped server left behind
        exchange.responseHeaders.add("Connection", "close")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun txStatus(txid: String): Map<String, Any>? {
        val block = blocks.find { b -> b.txs.any { it.txid == txid } }
        return when {
            block != null -> mapOf("confirmed" to true, "block_height" to block.height, "block_hash" to block.hash, "block_time" to block.timestamp)
            mempool.any { it.txid == txid } -> mapOf("confirmed" to false)
            else -> null
        }
    }

    private fun averageInterval(span: List<Block>): Double =
        if (span.size < 2) TARGET_INTERVAL else (span.last().timestamp - span.first().timestamp).toDouble() / (span.size - 1)

    companion object {
        const val BLOCK_VSIZE = 1_000_000
        const val MIN_FEE = 1
        const val EPOCH = 2016
        const val TARGET_INTERVAL = 600.0
        const val TWO_POW_32 = 4294967296.0

        fun loadData(): JsonObject = MempoolStandIn::class.java.getResourceAsStream("/mempool-standin.json")!!
            .reader().use { Gson().fromJson(it, JsonObject::class.java) }

        private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }

        /** Serves on the port given as the first argument (default 3000) until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = MempoolStandIn()
            standIn.start(args.firstOrNull()?.toInt() ?: 3000)
            println("mempool stand-in at ${standIn.url}")
        }
    }
}
