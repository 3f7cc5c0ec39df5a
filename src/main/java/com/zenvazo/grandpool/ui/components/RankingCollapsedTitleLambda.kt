package com.zenvazo.grandpool.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * Shared composable that renders the collapsed ranking title through AppBarTitle with a bare
 * Modifier.
 */
internal class RankingCollapsedTitleLambda private constructor() : @Composable (VMDTextViewModel) -> Unit {
    companion object {
        val instance = RankingCollapsedTitleLambda()
    }

    @Composable
    override fun invoke(titleViewModel: VMDTextViewModel) {
                    AppBarTitle(Modifier, titleViewModel)
                }
}
