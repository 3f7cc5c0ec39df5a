package com.zenvazo.grandpool.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel

/**
 * Shared composable that renders the given image view model through AppBarLogo with a bare
 * Modifier.
 */
internal class AppBarLogoLambda private constructor() : @Composable (VMDImageViewModel) -> Unit {
    companion object {
        val instance = AppBarLogoLambda()
    }

    @Composable
    override fun invoke(viewModel: VMDImageViewModel) {
                    AppBarLogo(Modifier, viewModel)
                }
}
