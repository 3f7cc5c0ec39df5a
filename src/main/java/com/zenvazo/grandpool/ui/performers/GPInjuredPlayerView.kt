package com.zenvazo.grandpool.ui.performers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.modifiers.gpZebraBackground
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.injuredplayers.GPInjuredPlayerItemViewModel
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.zenvazo.grandpool.vmd.observeAsNullableState

@Composable
fun GPInjuredPlayerView(model: GPInjuredPlayerItemViewModel? = null, index: Int = 0, isLoading: Boolean = false) {
    // A null model yields a null state, so every field below reads as null and only the loading
    // placeholders can show.
    val viewModel = model.observeAsNullableState()

    // Only an explicit hidden flag removes the row; a null view model still renders, which keeps
    // loading rows in the list.
    if (viewModel?.isHidden == true) {
        return
    }

    // The zebra background alternates by index, so callers pass the item's list position to keep
    // rows striped.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .gpZebraBackground(index, isLoading)
            .padding(
                horizontal = dimensionResource(R.dimen.gp_content_horizontal_padding),
                vertical = dimensionResource(R.dimen.gp_content_vertical_padding)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f lets the headshot and text take all width left after the fixed 60dp status
        // box, so long names wrap instead of pushing the status off screen.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            GPPerformerHeadshotView(
                modifier = Modifier.align(Alignment.CenterVertically),
                model= viewModel?.headshot,
                isLoading = isLoading
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.gp_spacing_small)),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center
            ) {

                // Each placeholder has its own width (60, 120 and 190dp) so the loading skeleton
                // roughly matches the text lengths it stands in for.
                VMDNullableText(
                    modifier = Modifier.loadingPlaceholder(
                        isLoading = isLoading,
                        width = 60.dp,
                        height = 12.dp
                    ),
                    model = viewModel?.date,
                    fontSize = 10.sp,
                    lineHeight = 14.sp
                )

                VMDNullableText(
                    modifier = Modifier.loadingPlaceholder(
                        isLoading = isLoading,
                        width = 120.dp,
                        height = 12.dp
                    ),
                    model = viewModel?.name,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 14.sp
                )

                // Capped at two lines so a long description cannot stretch the row's height
                // without bound.
                VMDNullableText(
                    modifier = Modifier.loadingPlaceholder(
                        isLoading = isLoading,
                        width = 190.dp,
                        height = 12.dp
                    ),
                    model = viewModel?.description,
                    color = GPTheme.colors.lightText,
                    fontSize = 12.sp,
                    lineHeight = 14.sp,
                    maxLines = 2
                )
            }
        }

        // A fixed width keeps the status column aligned across rows whatever the status text
        // length.
        Box(
            modifier = Modifier
                .width(60.dp)
                .padding(dimensionResource(R.dimen.gp_spacing_small))
                .align(Alignment.CenterVertically)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            VMDNullableText(
                modifier = Modifier.loadingPlaceholder(
                    isLoading = isLoading,
                    width = 40.dp,
                    height = 12.dp
                ),
                model = viewModel?.status,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GPFonts.alternate,
                textAlign = TextAlign.Center,
                lineHeight = 10.sp
            )
        }
    }
}
