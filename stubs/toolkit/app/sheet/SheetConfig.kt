// stand-in for the config of a toolkit-internal composable
package app.sheet

class SheetConfig
