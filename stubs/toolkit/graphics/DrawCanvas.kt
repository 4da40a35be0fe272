// stand-in for a toolkit-internal canvas argument of a layer draw block
package graphics

class DrawCanvas
