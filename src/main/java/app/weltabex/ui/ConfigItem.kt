package app.weltabex.ui

/** Third argument of [SettingsActions.configContent]; it carries nothing beyond that use. */
class ConfigItem(val label: String)
