package it.bravetro.app.view.couponing.screen

// Maps a list index to the content type of the item at that position.
class CouponItemContentTypeAt(
    private val contentType: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside items.
     */
    override fun invoke(index: Int): Any =
        contentType(items[index])
}
