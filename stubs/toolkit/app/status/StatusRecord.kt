// stand-in for the toolkit's ImeOptions as the app reads it (raw keyboard-type code)
package app.status

class StatusRecord(@JvmField val code: Int = 0)
