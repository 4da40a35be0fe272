// stand-in for the config of a toolkit-internal container composable
package app.banner

class BannerConfig
