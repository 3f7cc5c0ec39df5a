package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

internal class TimeItemsContentTypeLambda(
    private val items: List<*>
) {

    /**
     * Always returns null, so every time item shares one content type.
     */
    operator fun invoke(index: Int): Any? {
        items[index]
        // No content type is provided for the items.
        return null
    }
}
