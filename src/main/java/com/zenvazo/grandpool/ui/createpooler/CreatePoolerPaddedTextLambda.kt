package com.zenvazo.grandpool.ui.createpooler

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Renders a row's label with end padding and the switch text style.
 */
internal object CreatePoolerPaddedTextLambda {
    /**
     * The 30 dp end padding keeps the label clear of whatever follows it in the same Row.
     */
    @Composable
    fun RowScope.renderPaddedText(field: VMDTextContent) {
        Text(
            text = field.text,
            modifier = Modifier.padding(end = 30.dp),
            style = switchTextStyle()
        )
    }
}
