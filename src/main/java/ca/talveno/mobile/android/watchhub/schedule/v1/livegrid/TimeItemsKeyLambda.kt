package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

internal class TimeItemsKeyLambda(
    private val key: Function2<Int, Any?, Any>,
    private val items: List<*>
) {

    /**
     * The list item at index is passed to the key function; an out-of-range index throws.
     */
    operator fun invoke(index: Int): Any =
        key(index, items[index])
}
