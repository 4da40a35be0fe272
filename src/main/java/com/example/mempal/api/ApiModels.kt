/*
 * Gson models for the API's JSON replies. Every field has a default, so Kotlin adds a no-argument
 * constructor and a field missing from the JSON keeps its default.
 */
package com.example.mempal.api

import com.google.gson.annotations.SerializedName

data class MempoolInfo(
    val count: Int = 0,
    val vsize: Long = 0,
    // [fee rate in sat/vB, vsize] pairs, highest fee first
    @SerializedName("fee_histogram") val feeHistogram: List<List<Double>>? = null,
    // Set when the histogram was taken from the fallback server
    val histogramFromFallback: Boolean = false,
) {
    /**
     * True for both a null histogram and an empty one.
     */
    fun needsHistogramFallback(): Boolean = feeHistogram.isNullOrEmpty()
}

data class FeeRates(
    val fastestFee: Int = 0,
    val halfHourFee: Int = 0,
    val hourFee: Int = 0,
    val economyFee: Int = 0,
)

data class BlockInfo(
    val id: String = "",
    val height: Int = 0,
    val timestamp: Long = 0,
)

data class HashrateInfo(
    val currentHashrate: Double = 0.0,
    val currentDifficulty: Double = 0.0,
)

data class TransactionStatus(
    val confirmed: Boolean = false,
    @SerializedName("block_height") val blockHeight: Int? = null,
)

data class DifficultyAdjustment(
    val difficultyChange: Double = 0.0,
    val remainingBlocks: Int = 0,
)
