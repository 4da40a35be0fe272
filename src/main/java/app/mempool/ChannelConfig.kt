package app.mempool

/** Second argument of SettingsActions.channelContent; no caller reads a member of it. */
class ChannelConfig
