package app.mempool

/** Second argument of SettingsActions.channelContent; the first commit shows no member of it. */
class ChannelConfig
