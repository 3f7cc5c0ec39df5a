package com.evtara.media.sdk.viewmodel.home

/**
 * Event feed item; its width is required, unlike a divider's.
 */
data class HomeFeedEvent(
    override val number: Int,
    override val width: Width
) : HomeFeedItem() {
    /**
     * The id comes from the number only, keeping it stable for list diffing.
     */
    override val id = id(number)

    companion object {
        const val TYPE = "event"
        fun id(number: Int) = HomeFeedItem.createId(TYPE, number)
    }
}
