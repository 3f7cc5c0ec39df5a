package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared composable for a row slot; the scope is ignored and nothing is drawn.
 */
internal class PoolerItemRowLambda private constructor() : @Composable (RowScope) -> Unit {
    companion object {
        val instance = PoolerItemRowLambda()
    }

    @Composable
    override fun invoke(scope: RowScope) {
                        }
}
