package settings

/** Owner of the four fee-rate options (ComposeSwitchLambda kind 3): the fee-rate type callback. */
typealias SettingsModel = app.weltabex.ui.ValueCallback
