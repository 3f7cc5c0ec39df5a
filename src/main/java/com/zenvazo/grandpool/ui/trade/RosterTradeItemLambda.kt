package com.zenvazo.grandpool.ui.trade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradePerformerItemViewModel

/**
 * Shares a single lambda for every row. Each card gets its list index, and showHidden is always
 * false here, so hidden rows are skipped.
 */
internal object RosterTradeItemLambda {
    // Row content of the roster trade list
    val instance: @Composable LazyItemScope.(Int, GPRosterTradePerformerItemViewModel) -> Unit =
        { index, itemViewModel ->
            GPRosterTradeViewCardItem(
                model = itemViewModel,
                position = index,
                showHidden = false
            )
        }
}
