package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.grey75
import com.zenvazo.grandpool.ui.modifiers.drawBottomLine
import com.zenvazo.grandpool.ui.modifiers.gpZebraBackground
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.draft.GPDraftSelectedPerformerItemViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

/**
 * Draws one category row of the draft list, with the category number followed by its name in 10 sp
 * text.
 */
@Composable
fun GPDraftCategoryLabel(
    modifier: Modifier = Modifier,
    viewModel: GPDraftSelectedPerformerItemViewModel,
    index: Int,
    isLoading: Boolean = false
) {
    // The fixed 30 dp height keeps every row the same size, so the zebra shading picked from index
    // lines up with the rows whether or not they are loading.
    Box(
        modifier
            .fillMaxWidth()
            .height(30.dp)
            .gpZebraBackground(index, isLoading)
            .drawBottomLine(Color.grey75)
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier is applied again here, on top of its use on the Box.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .align(Alignment.CenterStart),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            VMDText(
                Modifier.loadingPlaceholder(isLoading, 120.dp, 14.dp),
                viewModel.categoryNumber,
                color = GPTheme.colors.onSurface,
                style = TextStyle(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GPFonts.alternate
                )
            )

            // While loading, only the number slot is drawn, as a 120 by 14 dp placeholder; the
            // name is left out so that no partial text appears beside it.
            if (!isLoading) {
                VMDText(
                    viewModel = viewModel.categoryName,
                    color = GPTheme.colors.onSurface,
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = GPFonts.alternate
                    )
                )
            }
        }
    }
}
