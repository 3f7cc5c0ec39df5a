package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Holds the checkbox label renderers as single shared instances, so every composition reuses the
 * same lambda objects. Each key must stay distinct from other composable lambdas. tracked is false
 * because neither block captures state, so no recomposition scope is kept for them.
 */
object ComposableSingletonsVMDCheckbox {
    // Renders nothing for a checkbox without label content
    @Suppress("UNCHECKED_CAST")
    internal val noContentLabel = composableLambdaInstance(
        key = 107848222,
        tracked = false,
        block = @Composable fun RowScope.(content: VMDNoContent) {}
    ) as Function4<RowScope, VMDNoContent, Composer, Int, Unit>

    // Renders the label text of a checkbox
    @Suppress("UNCHECKED_CAST")
    internal val textContentLabel = composableLambdaInstance(
        key = 234108089,
        tracked = false,
        block = @Composable fun RowScope.(content: VMDTextContent) { Text(content.text) }
    ) as Function4<RowScope, VMDTextContent, Composer, Int, Unit>
}
