package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.modifiers.drawBottomShadow
import com.zenvazo.grandpool.viewmodel.draft.GPCategorySponsorViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

/**
 * Full-width 40 dp bar showing the sponsor label and logo centred, with a 4 dp shadow along its
 * bottom edge.
 */
@Composable
fun GPCategorySponsorView(viewModel: GPCategorySponsorViewModel) {
    Row(
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .background(GPTheme.colors.onDarkBackground)
            .drawBottomShadow(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The label is dropped from composition when hidden rather than left in place, so its 10
        // dp end padding disappears and the logo stays centred on its own.
        if (!viewModel.text.isHidden) {
            VMDText(
                modifier = Modifier.padding(end = 10.dp),
                viewModel = viewModel.text,
                color = GPTheme.colors.lightText,
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                )
            )
        }

        // The logo is always drawn, 30 dp high inside the 40 dp bar, even when the text is hidden.
        VMDImage(
            viewModel = viewModel.logo,
            modifier = Modifier.height(30.dp)
        )
    }
}
