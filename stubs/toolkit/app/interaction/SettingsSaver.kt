// stand-in for the toolkit-internal state handed to a tap-gesture handler
package app.interaction

class SettingsSaver
