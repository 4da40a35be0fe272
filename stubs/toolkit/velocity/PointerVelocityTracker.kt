// stand-in for the toolkit's internal drag velocity-tracker holder
package velocity

class PointerVelocityTracker
