// stand-in for a toolkit-internal UriHandler-like config
package app.dialog

class DialogConfig
