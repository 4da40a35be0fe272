// stand-in for the toolkit's internal Owner (AndroidComposeView)
package app.dialoghost

class DialogHost
