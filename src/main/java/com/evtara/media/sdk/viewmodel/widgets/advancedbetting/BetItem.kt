package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextPairContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextPairContent
import kotlinx.coroutines.CoroutineScope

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

/**
 * Dispatches on the item kind so a row can mix blank and value tiles. The list position becomes
 * the button identifier, so indexes must be unique within a row.
 */
fun BetItem.createSportsIdentifiableButtonViewModel(
    index: Int,
    toggleBetSelection: (BetItem.Value) -> Unit,
    coroutineScope: CoroutineScope,
    isSelectionEnabled: Boolean = true
): SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>> {
    return when (this) {
        is BetItem.Blank -> createSportsIdentifiableButtonViewModel(index, coroutineScope)
        is BetItem.Value -> createSportsIdentifiableButtonViewModel(
            index,
            toggleBetSelection,
            isSelectionEnabled,
            coroutineScope
        )
    }
}

fun BetItem.Value.createSportsIdentifiableButtonViewModel(
    index: Int,
    toggleBetSelection: (BetItem.Value) -> Unit,
    isSelectionEnabled: Boolean,
    coroutineScope: CoroutineScope
): SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>> {
    // Index zero is forced to the default style whatever the item's own style is.
    val payload = VMDStylizedTextPairContent(
        textPair = VMDTextPairContent(title = first, subTitle = second),
        // The first item always keeps the default style
        style = if (index == 0) BettingTileTextStyle.DEFAULT else style
    )

    return SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>>(
        content = payload,
        identifier = index.toString(),
        coroutineScope = coroutineScope
    ).apply {
        // A tile is tappable only when the row allows selection, the item is selectable and the
        // resolved style is selectable, so the first tile is never enabled.
        isEnabled = isSelectionEnabled && isSelectable() && payload.style == BettingTileTextStyle.SELECTABLE
        isSelected = this@createSportsIdentifiableButtonViewModel.isSelected()
        isHidden = false

        // The action checks selectability again at tap time, so toggling never runs for a
        // non-selectable item even if the button is enabled elsewhere.
        actionBlock = {
            invokeIfSelectable(this@createSportsIdentifiableButtonViewModel, toggleBetSelection)
        }
    }
}

/**
 * Blank tiles keep their slot with empty text and are always hidden, so the value tiles keep their
 * positions.
 */
fun BetItem.Blank.createSportsIdentifiableButtonViewModel(
    index: Int,
    coroutineScope: CoroutineScope
): SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>> {
    return SportsIdentifiableButtonViewModel(
        content = VMDStylizedTextPairContent(
            textPair = VMDTextPairContent(title = "", subTitle = ""),
            style = BettingTileTextStyle.DEFAULT
        ),
        identifier = index.toString(),
        coroutineScope = coroutineScope
    ).apply {
        // The style here is always the default placeholder, so this tile is never enabled.
        val style = (content as VMDStylizedTextPairContent<*>).style
        isEnabled = isSelectable() && style == BettingTileTextStyle.SELECTABLE
        isSelected = this@createSportsIdentifiableButtonViewModel.isSelected()
        isHidden = true
    }
}

/**
 * Invoke [function] if selectable
 */
private fun invokeIfSelectable(betItem: BetItem.Value, function: (BetItem.Value) -> Unit) {
    if (betItem.isSelectable()) function(betItem)
}
