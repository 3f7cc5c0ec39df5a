package com.evtara.media.sdk.viewmodel.home

/**
 * Id is derived from TYPE and number, so two ads with the same number share one id.
 */
data class HomeFeedAd(override val number: Int) : HomeFeedItem() {

    override val id: String = createId(TYPE, number)

    companion object {
        const val TYPE = "ad"
        fun id(number: Int) = createId(TYPE, number)
    }
}
