@file:JvmName("GPDraftConstKt")

package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * composed is needed to read LocalConfiguration. On wide screens content takes 60% of the width
 * and width is ignored. Otherwise content spans the screen inset by width on each side, so 16dp on
 * a 360dp screen leaves 328dp.
 */
fun Modifier.draftWidth(width: Dp = 0.dp): Modifier = composed {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    when {
        screenWidth >= GPDraftConst.TABLET_WIDTH -> fillMaxWidth(GPDraftConst.TABLET_CENTER_CARD_RATIO)
        else -> fillMaxWidth().padding(horizontal = width)
    }
}
