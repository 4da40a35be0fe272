// stand-in for the toolkit's internal text-selection handle description
package selection

class HandleSpec
