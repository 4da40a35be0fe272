package com.example.mempal.ui

import androidx.compose.runtime.Composable

/** The settings tab: server, Tor, dashboard cards, notification unit and the project link. */
@Composable
fun SettingsTab() {
}
