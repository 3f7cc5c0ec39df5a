package com.zenvazo.grandpool.ui.pooler

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.greyTouch
import com.zenvazo.grandpool.ui.modifiers.drawBottomLine
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.performers.GPCategoryHeaderViewModel
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.zenvazo.grandpool.vmd.observeAsNullableState

/**
 * Draws a fixed 28dp single-line header row with a placeholder box, the category number in bold
 * and the category name in normal weight, both ellipsized to one line.
 */
@Composable
fun GPCategoryHeaderView(
    modifier: Modifier = Modifier,
    model: GPCategoryHeaderViewModel? = null,
    loading: Boolean = false,
) {
    // The state is observed before the early return, so this composable always makes the same
    // observe call whatever the hidden flag is; a null model yields a null state, and both texts
    // then get null models.
    val viewState = model.observeAsNullableState()
    // A hidden header is dropped only when not loading, so the placeholder row still shows while
    // loading. A null model is never treated as hidden and renders the row with empty texts.
    if (!loading && model != null && model.isHidden) return

    // The row aligns children to the top, so each child centers itself vertically within the 28dp
    // height.
    Row(
        modifier = modifier
            .background(GPTheme.colors.surface)
            .fillMaxWidth()
            .height(28.dp)
            .drawBottomLine(lineColor = Color.greyTouch, lineStrokeDp = 0.5.dp)
            .padding(horizontal = dimensionResource(id = R.dimen.gp_content_horizontal_padding)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // loading placeholder
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .loadingPlaceholder(loading, 100.dp, 12.dp),
        )

        // category number
        VMDNullableText(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            model = viewState?.categoryNumber,
            color = GPTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GPFonts.alternate
            )
        )

        // category name
        VMDNullableText(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            model = viewState?.categoryName,
            color = GPTheme.colors.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = GPFonts.alternate
            )
        )
    }
}
