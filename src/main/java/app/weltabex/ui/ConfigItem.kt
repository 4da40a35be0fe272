package app.weltabex.ui

/** Third argument of [SettingsActions.configContent]; the first commit shows no more than its use there. */
class ConfigItem(val label: String)
