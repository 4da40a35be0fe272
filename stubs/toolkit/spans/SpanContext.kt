// stand-in for the toolkit's internal span-applying context (AndroidParagraphIntrinsics holder)
package spans

class SpanContext(@JvmField val intrinsics: Any?)
