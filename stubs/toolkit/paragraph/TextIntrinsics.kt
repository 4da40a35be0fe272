// stand-in for the toolkit's internal AndroidParagraphIntrinsics
package paragraph

import font.FontResolver

class TextIntrinsics(@JvmField val fontResolver: FontResolver) {
    @JvmField var resolvedTypefaces: Any? = null
}
