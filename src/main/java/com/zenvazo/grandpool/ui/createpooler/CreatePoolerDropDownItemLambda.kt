package com.zenvazo.grandpool.ui.createpooler

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Renders the text of a drop-down menu item in the create pooler screen.
 */
internal object CreatePoolerDropDownItemLambda {
    /**
     * The index parameter is unused; every item renders the same regardless of position. The
     * RowScope receiver limits calls to inside a Row.
     */
    @Composable
    fun RowScope.renderPickerItem(pickerItem: VMDContentPickerItemViewModelImpl<VMDTextContent>, index: Int) {
        // The text is shown as given, with no style set here.
        Text(text = pickerItem.content.text)
    }
}
