/*
 * Builds the notifications tab. It observes the saved alert settings and renders the service
 * switch, the fee and mempool sections and three AlertCards, and every control writes back through
 * SettingsRepository.updateSettings. The service reads the same StateFlow, so a saved change
 * reaches it without a restart. The helpers at the end give each alert a titled switch, plus
 * interval fields labelled with the saved time unit.
 */
package com.example.mempal.ui

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.ColorDefaults
import app.weltabex.ui.FeeAlertSection
import app.weltabex.ui.MempoolSizeNotificationCard
import app.weltabex.ui.NumberInputField
import com.example.mempal.model.FeeRateType
import com.example.mempal.model.NotificationSettings
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.service.NotificationService

/** The notifications tab: the service switch and one card per alert, all bound to the saved settings. */
@Composable
fun NotificationsTab() {
    val context = LocalContext.current
    val repository = remember { SettingsRepository.getInstance(context) }
    val settings by repository.settings.collectAsState()
    // Applies a change to the latest stored settings rather than the snapshot this composition
    // read, so two quick edits don't undo each other. Example: update { copy(feeRateThreshold =
    // 30) } keeps every other field as stored.
    val update = { change: NotificationSettings.() -> NotificationSettings -> repository.updateSettings(repository.settings.value.change()) }
    // Read from preferences on each recomposition, not observed.
    val unit = repository.getNotificationTimeUnit()

    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Starts or stops the service and saves the flag. Starting goes through
        // startForegroundService, which requires the service to call startForeground, as its
        // onCreate does.
        AlertCard("Notification Service", "Run the alerts below in the background.", settings.isServiceEnabled, { on ->
            val intent = Intent(context, NotificationService::class.java)
            if (on) context.startForegroundService(intent) else context.stopService(intent)
            update { copy(isServiceEnabled = on) }
        })
        // The section hands back untyped values, so each callback casts to its field's type.
        FeeAlertSection(
            settings.feeRatesNotificationsEnabled, settings.feeRatesCheckFrequency, settings.selectedFeeRateType,
            settings.feeRateThreshold, settings.feeRateAboveThreshold,
            { update { copy(feeRatesNotificationsEnabled = it as Boolean) } },
            { update { copy(feeRateAboveThreshold = it as Boolean) } },
            { update { copy(feeRateThreshold = it as Int) } },
            { update { copy(selectedFeeRateType = it as FeeRateType) } },
            { update { copy(feeRatesCheckFrequency = it as Int) } },
            currentComposer, 0
        )
        // These callbacks are already typed, so no casts are needed.
        MempoolSizeNotificationCard(
            settings.mempoolSizeNotificationsEnabled, settings.mempoolCheckFrequency, settings.mempoolSizeThreshold,
            settings.mempoolSizeAboveThreshold,
            { update { copy(mempoolSizeNotificationsEnabled = it) } },
            { update { copy(mempoolSizeAboveThreshold = it) } },
            { update { copy(mempoolSizeThreshold = it) } },
            { update { copy(mempoolCheckFrequency = it) } },
        )
        AlertCard("New Block", "Get notified when a new block is mined.", settings.newBlockNotificationEnabled,
            { update { copy(newBlockNotificationEnabled = it) } }) {
            // The label uses the current unit, for example "Check Interval (minutes)" by default.
            IntervalField(settings.newBlockCheckFrequency, unit) { update { copy(newBlockCheckFrequency = it) } }
        }
        AlertCard("Specific Block", "Get notified when the chain reaches a block height.", settings.specificBlockNotificationEnabled,
            { update { copy(specificBlockNotificationEnabled = it) } }) {
            // An empty or non-numeric entry stores null, which turns off the target check in
            // checkBlocks.
            NumberInputField(settings.targetBlockHeight?.toString().orEmpty(), { text ->
                update { copy(targetBlockHeight = text.toIntOrNull()) }
            }, "Target Block Height")
            IntervalField(settings.specificBlockCheckFrequency, unit) { update { copy(specificBlockCheckFrequency = it) } }
        }
        AlertCard("Transaction Confirmation", "Get notified when a transaction is confirmed.", settings.txConfirmationEnabled,
            { update { copy(txConfirmationEnabled = it) } }) {
            // Input longer than 64 characters is ignored and the field keeps its last value;
            // surrounding spaces are trimmed before saving.
            NumberInputField(settings.transactionId, { text ->
                if (text.length <= 64) update { copy(transactionId = text.trim()) }
            }, "Transaction ID", keyboardType = KeyboardType.Text)
            IntervalField(settings.txConfirmationFrequency, unit) { update { copy(txConfirmationFrequency = it) } }
        }
    }
}

/** An alert card as the existing ones: a title row with its switch, a description, and its fields while on. */
@Composable
private fun AlertCard(
    title: String,
    description: String,
    enabled: Boolean,
    onEnabledChange: (Boolean) -> Unit,
    fields: @Composable () -> Unit = {},
) {
    // The card uses the same surface colour and 16 dp padding as the other sections.
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = AppColors.surface)) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(title, color = ColorDefaults.accent, style = MaterialTheme.typography.titleMedium)
                Switch(checked = enabled, onCheckedChange = onEnabledChange)
            }
            Text(description, color = ColorDefaults.text, style = MaterialTheme.typography.bodyMedium)
            // The fields show only while the switch is on, and turning it off keeps their saved
            // values.
            if (enabled) fields()
        }
    }
}

/**
 * A stored 0 shows as an empty field, and an empty or non-numeric entry saves 0, so clearing the
 * field stores 0; "15" saves 15.
 */
@Composable
private fun IntervalField(interval: Int, unit: String, onIntervalChange: (Int) -> Unit) =
    NumberInputField(if (interval == 0) "" else interval.toString(), { onIntervalChange(it.toIntOrNull() ?: 0) }, "Check Interval ($unit)")
