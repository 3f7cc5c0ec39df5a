package com.evtara.media.sdk.viewmodel.home

/**
 * Id is derived from TYPE and number, so two of these items with the same number share one id.
 */
data class HomeFeedAr(override val number: Int) : HomeFeedItem() {

    override val id: String = createId(TYPE, number)

    companion object {
        const val TYPE = "ar"
        fun id(number: Int) = createId(TYPE, number)
    }
}
