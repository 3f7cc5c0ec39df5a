package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.modifiers.drawBottomLine
import com.zenvazo.grandpool.ui.modifiers.gpProfileImageGradient
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.common.GPPoolerItemViewModel
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.zenvazo.grandpool.vmd.observeAsNullableState

/**
 * Renders one pooler row: a round thumbnail, name and rank, up to three point columns, then any
 * trailing content. With a null model every text gets null data and only the layout and loading
 * placeholders remain.
 */
@Composable
fun GPPoolerItemView(modifier: Modifier = Modifier, model: GPPoolerItemViewModel? = null, showLoading : Boolean = false, content: @Composable RowScope.() -> Unit = { }){

    val data = model?.observeAsNullableState()
    // A hidden model draws nothing at all, not even the divider or background. The check runs
    // before any layout, so a hidden row takes no space in a list.
    if (data?.isHidden == true)
    {
        return
    }

    var itemModifier = modifier
        .fillMaxWidth()
        .background(GPTheme.colors.surface)

    val action = model?.actionBlock

    if (action != null)
    {
        // The row becomes clickable only when the model has an action, so rows without one give no
        // click feedback.
        itemModifier = itemModifier.clickable { action.invoke() }
    }

    // The divider is drawn before the padding so it spans the full row width. The extra 1.dp
    // bottom padding keeps the content clear of the 1.dp stroke.
    Row(
        itemModifier
            .drawBottomLine(lineColor = GPTheme.colors.tabBarDivider, lineStrokeDp = 1.dp)
            .padding(
                horizontal = dimensionResource(id = R.dimen.gp_content_horizontal_padding),
                vertical = dimensionResource(id = R.dimen.gp_content_vertical_padding)
            )
            .padding(bottom = 1.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weight lets the thumbnail and text take whatever width the fixed point columns
        // leave, so the point columns keep their size when the name is long.
        Row(
            Modifier.Companion
                .align(Alignment.CenterVertically)
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Thumbnail
            Box(modifier = Modifier
                .size(48.dp)
                .align(Alignment.CenterVertically)
                .gpProfileImageGradient(GPTheme.colors.primary)
                .loadingPlaceholder(showLoading, 48.dp, 48.dp, shape = CircleShape),
                contentAlignment = Alignment.TopStart) {
                VMDNullableText(
                    modifier = Modifier
                        .align(Alignment.Center),
                    model = data?.thumbnail,
                    color = GPTheme.colors.onPrimary,
                    style = TextStyle(
                        fontFamily = GPFonts.alternate,
                        fontWeight = FontWeight.Normal,
                        fontSize = 22.sp,
                    )
                )
            }

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = dimensionResource(id = R.dimen.gp_spacing_medium), end = dimensionResource(id = R.dimen.gp_spacing_small))
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start){

                // A name may wrap to two lines and then ellipsize, so rows with long names grow
                // taller. The loading placeholder is 120.dp by 12.dp.
                VMDNullableText(modifier = Modifier.loadingPlaceholder(showLoading, 120.dp, 12.dp),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GPFonts.alternate,
                    model = data?.name,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis)

                VMDNullableText(modifier = Modifier
                    .padding(top = 1.dp)
                    .loadingPlaceholder(showLoading, 24.dp, 12.dp),
                    fontSize = 12.sp,
                    model = data?.rank)
            }
        }


        // A point column shows only when its text model is present and not hidden. A null model or
        // null pointsYesterday compares unequal to false and drops the column, and inside the
        // block data is smart-cast to non-null.
        if (data?.pointsYesterday?.isHidden == false)
        {
            // The fixed 40.dp width keeps this column lined up across rows. The small padding on
            // each side leaves less room for the text, and longer values are ellipsized on one
            // line.
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .padding(dimensionResource(id = R.dimen.gp_spacing_small))
                    .align(Alignment.CenterVertically)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                VMDNullableText(
                    modifier = Modifier
                        .loadingPlaceholder(showLoading, 16.dp, 12.dp),
                    model = data.pointsYesterday,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = GPTheme.typography.listNormal
                )
            }
        }

        if (data?.pointsCurrentExchangePeriod?.isHidden == false)
        {
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .padding(dimensionResource(id = R.dimen.gp_spacing_small))
                    .align(Alignment.CenterVertically)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                VMDNullableText(
                    modifier = Modifier
                        .loadingPlaceholder(showLoading, 16.dp, 12.dp),
                    model = data.pointsCurrentExchangePeriod,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = GPTheme.typography.listNormal
                )
            }
        }

        // The total column is 50.dp, wider than the other two, and bold, so larger totals still
        // fit on one line.
        if (data?.pointsTotal?.isHidden == false)
        {
            // Total Points
            Box(
                modifier = Modifier
                    .width(50.dp)
                    .padding(dimensionResource(id = R.dimen.gp_spacing_small))
                    .align(Alignment.CenterVertically)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                VMDNullableText(
                    modifier = Modifier
                        .loadingPlaceholder(showLoading, 16.dp, 12.dp),
                    model = data.pointsTotal,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = GPTheme.typography.listNormal.copy(fontWeight = FontWeight.Bold)
                )
            }
        }

        // The caller's content is placed last in the outer row, after the point columns, and it is
        // not part of the weighted area.
        content()
    }
}
