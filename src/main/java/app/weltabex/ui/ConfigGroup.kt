package app.weltabex.ui

/** First argument of [SettingsActions.configContent]; the first commit shows no more than its use there. */
class ConfigGroup(val label: String)
