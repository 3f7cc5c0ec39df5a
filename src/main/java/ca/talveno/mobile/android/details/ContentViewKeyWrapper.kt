package ca.talveno.mobile.android.details

/** Maps an item index to the key computed for the item at that index. */
@Suppress("PrivatePropertyName")
class ContentViewKeyWrapper(
    private val block: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * An index outside the list throws IndexOutOfBoundsException rather than returning a fallback
     * key.
     */
    override fun invoke(i: Int) = block(items[i])
}
