package ca.talveno.mobile.android.details

/** Maps an item index to the content type computed for the item at that index. */
@Suppress("PrivatePropertyName")
class ContentViewTypeWrapper(
    private val block: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Same bounds rule as the key wrapper: the index must be valid for the list given at
     * construction.
     */
    override fun invoke(i: Int) = block(items[i])
}
