package app.weltabex.ui

/** Second argument of [SettingsActions.configContent]; the first commit shows no more than its use there. */
class ConfigEntry(val label: String)
