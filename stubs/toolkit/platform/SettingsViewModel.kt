// stand-in: the AndroidComposeView owner — a UI-toolkit internal that the real toolkit keeps for itself
package platform

class SettingsViewModel
