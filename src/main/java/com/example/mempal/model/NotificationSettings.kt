/*
 * Data types for the alert settings, which SettingsRepository stores as JSON. checkFeeRates maps
 * the FeeRateType entries, in order, to the fastest, half-hour, hour and economy recommended fees.
 * A frequency of 0 is what IntervalField saves when its field is empty.
 */
package com.example.mempal.model

/** Which recommended fee a fee-rate alert watches. */
enum class FeeRateType {
    NEXT_BLOCK,
    THREE_BLOCKS,
    SIX_BLOCKS,
    /**
     * Gson stores enum values by name, so saved settings refer to these names.
     */
    DAY_BLOCKS
}

/** The alerts the notification service runs; frequencies count in the saved time unit. */
data class NotificationSettings(
    val enableNotifications: Boolean = false,
    val isServiceEnabled: Boolean = false,
    val newBlockNotificationEnabled: Boolean = false,
    val newBlockCheckFrequency: Int = 10,
    val specificBlockNotificationEnabled: Boolean = false,
    val specificBlockCheckFrequency: Int = 10,
    val targetBlockHeight: Int? = null,
    val mempoolSizeNotificationsEnabled: Boolean = false,
    val mempoolCheckFrequency: Int = 10,
    // In vMB
    val mempoolSizeThreshold: Float = 0f,
    // true: notify when the size is above the threshold; false: below it
    val mempoolSizeAboveThreshold: Boolean = true,
    val feeRatesNotificationsEnabled: Boolean = false,
    val feeRatesCheckFrequency: Int = 10,
    val selectedFeeRateType: FeeRateType = FeeRateType.NEXT_BLOCK,
    // In sat/vB
    val feeRateThreshold: Int = 0,
    // true: notify when the fee rises above the threshold; false: when it falls below
    val feeRateAboveThreshold: Boolean = true,
    val txConfirmationEnabled: Boolean = false,
    val txConfirmationFrequency: Int = 10,
    val transactionId: String = "",
)
