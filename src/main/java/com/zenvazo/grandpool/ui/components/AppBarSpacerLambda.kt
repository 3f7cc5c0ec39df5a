package com.zenvazo.grandpool.ui.components

import androidx.compose.runtime.Composable
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/**
 * Shared composable for the title spacer slot; the content argument is ignored and nothing is
 * drawn.
 */
internal class AppBarSpacerLambda private constructor() : @Composable (VMDContent) -> Unit {
    companion object {
        val instance = AppBarSpacerLambda()
    }

    @Composable
    override fun invoke(titleSpacerContent: VMDContent) {
                }
}
