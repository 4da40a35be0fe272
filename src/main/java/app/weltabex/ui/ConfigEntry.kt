package app.weltabex.ui

/** Second argument of [SettingsActions.configContent]; it carries nothing beyond that use. */
class ConfigEntry(val label: String)
