// stand-in: a container config — a UI-toolkit internal that the real toolkit keeps for itself
package banner

class BannerConfig
