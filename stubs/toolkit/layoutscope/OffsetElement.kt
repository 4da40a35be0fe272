// stand-in for the toolkit's internal onConsumedWindowInsetsChanged element
package layoutscope

class OffsetElement(val onChange: Function1<Any?, Any?>)
