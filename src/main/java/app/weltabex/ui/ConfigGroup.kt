package app.weltabex.ui

/** First argument of [SettingsActions.configContent]; it carries nothing beyond that use. */
class ConfigGroup(val label: String)
