package com.evtara.media.sdk.viewmodel.home

/**
 * Layout description of one home feed entry; bottomOf and rightOf hold ids of other items for
 * relative placement.
 */
sealed class HomeFeedItem {
    companion object {
        const val DEFAULT_IMAGE_WIDTH = 50
        const val MAX_WIDTH = 100
        /**
         * Example: createId("event", 3) gives "event3"; ids stay unique only while each
         * type/number pair is unique.
         */
        fun createId(type: String, number: Int) = "$type$number"
    }

    abstract val id: String
    abstract val number: Int
    /**
     * Defaults to full width, 100 percent.
     */
    open val width: Width = MAX_WIDTH.percent()
    open val maxWidth: Width? = null
    open val imageWidth: Width = DEFAULT_IMAGE_WIDTH.percent()
    open val bottomOf: String? = null
    open val rightOf: String? = null
    open val alignment = Alignment.LEFT

    enum class Alignment {
        LEFT,
        CENTER,
        RIGHT
    }

    sealed interface Width {
        data class Absolute(val value: Int) : Width
        data class Percent(val value: Int) : Width
    }
}
