// stand-in for a toolkit-internal recorded-layer source
package graphics

class DrawLayerSource
