package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Holds the switch label renderers as single shared instances, reused across every composition
 * instead of being rebuilt. Keys must stay unique among composable lambdas. tracked is false since
 * the blocks read only their content argument and capture no state.
 */
object ComposableSingletonsVMDSwitch {
    // Renders nothing for a switch without label content
    @Suppress("UNCHECKED_CAST")
    internal val noContentLabel = composableLambdaInstance(
        key = -16451108,
        tracked = false,
        block = @Composable fun RowScope.(content: VMDNoContent) {}
    ) as Function4<RowScope, VMDNoContent, Composer, Int, Unit>

    // Renders the label text of a switch
    @Suppress("UNCHECKED_CAST")
    internal val textContentLabel = composableLambdaInstance(
        key = 193422548,
        tracked = false,
        block = @Composable fun RowScope.(content: VMDTextContent) { Text(content.text) }
    ) as Function4<RowScope, VMDTextContent, Composer, Int, Unit>
}
