package ca.talveno.mobile.android.playerprops

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

object PickerItemTextLambda {
    @Composable
    fun RowScope.renderItemText(
        pickerItem: VMDContentPickerItemViewModelImpl<VMDTextContent>,
        index: Int
    ) {
        Text(
            text = pickerItem.content.text,
            color = SportsTheme.colors.primaryTextColor,
            style = SportsTheme.typography.alternateMedium,
            fontSize = 14.sp
        )
    }
}
