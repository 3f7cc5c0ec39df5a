package com.zenvazo.grandpool.ui.groups

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.modifiers.drawBottomLine
import com.zenvazo.grandpool.ui.modifiers.gpGroupImageGradient
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.groups.GPGroupListItemViewModel
import com.zenvazo.grandpool.vmd.VMDNullableImage
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.zenvazo.grandpool.vmd.observeAsNullableState

/**
 * Every placeholder here takes showHidden as its flag, so the same value that lets hidden cells
 * through also drives the loading look.
 */
@Composable
fun GPGroupCellView(
    modifier: Modifier = Modifier,
    model: GPGroupListItemViewModel? = null,
    showHidden: Boolean = false
) {
    // A null model gives a null state, so every field below reads as null and only the fixed
    // layout and placeholders are drawn.
    val modelState = model.observeAsNullableState()
    // Hidden cells are skipped unless the caller asks to show them
    if (!showHidden && modelState?.isHidden == true) return
    val theme = GPTheme
    val fonts = GPFonts
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .drawBottomLine(Color.LightGray)
            .clickable { modelState?.actionBlock?.invoke() }
            .padding(horizontal = dimensionResource(R.dimen.gp_content_horizontal_padding)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets this block take all width left after the size text, so long names wrap or
        // ellipsize instead of pushing the size off the row.
        Row(
            modifier = Modifier
                .weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 48.dp circle holds the thumbnail text centred on the gradient; the placeholder
            // uses the same circle shape so the loading state matches the final shape.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.CenterVertically)
                    .gpGroupImageGradient()
                    .loadingPlaceholder(showHidden, shape = CircleShape)
            ) {
                VMDNullableText(
                    model = modelState?.thumbnail,
                    color = theme.colors.onPrimary,
                    modifier = Modifier
                        .align(Alignment.Center),
                    style = TextStyle(
                        fontFamily = fonts.alternate,
                        fontWeight = FontWeight.Normal,
                        fontSize = 22.sp
                    ),
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start

            ) {
                // Names may wrap to two lines before ellipsizing; with the 80.dp row height this
                // leaves room for the status row beneath.
                VMDNullableText(
                    model = modelState?.name,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.loadingPlaceholder(showHidden, width = 120.dp, height = 14.dp),
                    style = TextStyle(
                        fontFamily = fonts.alternate,
                        fontWeight = FontWeight.Bold,
                        fontSize = 13.sp
                    )
                )
                // The placeholder sits on the whole status row, so one 100.dp by 12.dp block
                // stands in for all its parts while loading.
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .loadingPlaceholder(showHidden, width = 100.dp, height = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Status, lock icon, divider, rank and participant icon sit in one line, so
                    // their order here is the order shown.
                    VMDNullableText(
                        model = modelState?.status,
                        color = theme.colors.lightText,
                        style = theme.typography.listNormal
                    )
                    VMDNullableImage(
                        model = modelState?.lockIcon,
                        modifier = Modifier
                            .padding(start = 3.dp)
                    )
                    VMDNullableText(
                        model = modelState?.divider,
                        maxLines = 1,
                        style = TextStyle(
                            fontFamily = FontFamily.Default,
                            fontWeight = FontWeight.Bold,
                            fontSize = 12.sp
                        )
                    )
                    // The rank and its total are dropped together, so a hidden rank also removes
                    // the total beside it; a null state (not true) still draws both.
                    if (modelState?.rank?.isHidden != true) {
                        VMDNullableText(
                            model = modelState?.rank,
                            maxLines = 1,
                            style = TextStyle(
                                fontFamily = FontFamily.Default,
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp
                            )
                        )
                        VMDNullableText(
                            model = modelState?.rankTotal,
                            color = theme.colors.lightText,
                            maxLines = 1,
                            style = theme.typography.listNormal
                        )
                    }
                    VMDNullableImage(
                        model = modelState?.participantIcon,
                        modifier = Modifier
                            .padding(start = 3.dp)
                    )
                }
            }
        }
        // The minimum width of 100.dp keeps the right-aligned size column the same across cells,
        // so the left block's weight leaves each row the same room.
        VMDNullableText(
            model = modelState?.size,
            maxLines = 1,
            modifier = Modifier
                .widthIn(min = 100.dp)
                .padding(end = 10.dp)
                .loadingPlaceholder(showHidden, width = 30.dp, height = 20.dp),
            style = TextStyle(
                fontFamily = fonts.alternate,
                fontWeight = FontWeight.Normal,
                fontSize = 15.sp,
                textAlign = TextAlign.End
            )
        )
    }
}
