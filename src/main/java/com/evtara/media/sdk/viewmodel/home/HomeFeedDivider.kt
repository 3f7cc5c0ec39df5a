package com.evtara.media.sdk.viewmodel.home

/**
 * Feed item drawn as a divider, full width unless another width is given.
 */
data class HomeFeedDivider(
    override val number: Int,
    override val width: Width = percent(100),
    override val bottomOf: String? = null,
    override val rightOf: String? = null
) : HomeFeedItem() {
    /**
     * The id derives from the number alone, so two dividers with the same number share an id.
     */
    override val id = id(number)

    companion object {
        const val TYPE = "divider"
        fun id(number: Int) = HomeFeedItem.createId(TYPE, number)
    }
}
