// stand-in for the toolkit's internal AnimatedVisibilityScope implementation
package motion

class TransitionScope
