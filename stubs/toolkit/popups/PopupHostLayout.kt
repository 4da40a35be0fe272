// stand-in for the toolkit's internal PopupLayout
package popups

class PopupHostLayout {
    fun getPopupContentSize_bOM6tXw(): Any? = null

    companion object {
        fun parentCoordinates(popup: PopupHostLayout): Coordinates? = null
    }

    class Coordinates { fun isAttached() = false }
}
