// stand-in for a toolkit-internal graphics layer handle
package layers

class LayerHandle
