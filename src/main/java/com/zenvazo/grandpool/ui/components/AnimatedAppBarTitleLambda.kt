package com.zenvazo.grandpool.ui.components

import androidx.compose.runtime.Composable
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent

/**
 * Single shared instance of a composable taking content and a collapsing fraction; both inputs are
 * currently ignored and nothing is drawn.
 */
internal class AnimatedAppBarTitleLambda private constructor() : @Composable (VMDContent, Float) -> Unit {
    companion object {
        val instance = AnimatedAppBarTitleLambda()
    }

    @Composable
    override fun invoke(viewModel: VMDContent, collapsingFraction: Float) {
                }
}
