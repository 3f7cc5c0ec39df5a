package com.evtara.media.sdk.viewmodel.home

data class HomeFeedScoreboard(
    override val number: Int,
    val numberOfPlayers: Int,
    val numberOfEvents: Int,
    override val width: HomeFeedItem.Width = percent(100),
    override val bottomOf: String? = null,
    override val rightOf: String? = null
) : HomeFeedItem() {
    companion object {
        const val TYPE = "scoreboard"

        /**
         * Builds the same id an instance gets for the given number, so callers can look up a
         * scoreboard entry without creating one.
         */
        fun id(number: Int): String = createId(TYPE, number)
    }

    override val id = createId(TYPE, number)
}
