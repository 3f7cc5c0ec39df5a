package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

sealed interface BetItem {

    val betData: BetData?

    fun isSelectable(): Boolean

    fun isSelected(): Boolean

    data object Blank : BetItem {
        override val betData: BetData?
            get() = null

        override fun isSelectable(): Boolean {
            return false
        }

        override fun isSelected(): Boolean {
            return false
        }
    }

    data class Value(
        val first: String,
        val second: String,
        val betCategoryId: String,
        override val betData: BetData? = null,
        private val selected: Boolean = false,
        val style: BettingTileTextStyle = BettingTileTextStyle.SELECTABLE,
        val isSelectionEnabled: Boolean = true
    ) : BetItem {

        /**
         * A tile without betData is never selectable, whatever isSelectionEnabled says.
         */
        override fun isSelectable(): Boolean {
            return betData != null && isSelectionEnabled
        }

        /**
         * The stored selected flag is ignored while selection is disabled.
         */
        override fun isSelected(): Boolean {
            return selected && isSelectionEnabled
        }
    }

    companion object {
        /**
         * The placeholder has no betData, so isSelectable() is false even though selection is
         * enabled.
         */
        val DEFAULT_VALUE = Value(first = "-", second = "", betCategoryId = "", style = BettingTileTextStyle.DEFAULT, isSelectionEnabled = true)
    }
}
