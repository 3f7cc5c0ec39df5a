package com.zenvazo.grandpool.ui.moresection.prizes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPCardDefaults
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.cardColors
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardItemViewModel
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPRewardItemView(prize: GPRewardItemViewModel) {
    val item by prize.observeAsState()
    // The button is observed separately so a change to it alone recomposes the card.
    val button by item.button.observeAsState()
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Tablets use a quarter of the screen width as horizontal margin
    val marginStart = when (booleanResource(id = R.bool.gp_is_tablet)) {
        // screenWidthDp is already in dp, so an 800dp screen gives 200dp on each side and leaves a
        // 400dp card, half the screen.
        true -> (screenWidth * 0.25).dp
        false -> dimensionResource(id = R.dimen.gp_spacing_big)
    }
    ElevatedCard(
        onClick = { button.actionBlock.invoke() },
        modifier = Modifier
            .padding(horizontal = marginStart, vertical = 0.dp)
            .fillMaxWidth(),
        shape = GPTheme.shapes.card,
        colors = cardColors(),
        elevation = GPCardDefaults.elevatedCardElevation()
    ) {
        Column (
            modifier = Modifier.padding(all = dimensionResource(id = R.dimen.gp_spacing_big)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                VMDText(viewModel = item.name,
                    color = GPTheme.colors.onSurface,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GPFonts.alternate,
                    fontSize = 13.sp,
                    lineHeight = 16.sp,
                    modifier = Modifier
                        .weight(1.0f)
                )
                VMDText(viewModel = item.value,
                    color = GPTheme.colors.primary,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GPFonts.alternate,
                    fontSize = 13.sp,
                    lineHeight = 16.sp
                )
            }
            // The thumbnail has the same top spacing as the card padding so the name row and image
            // are evenly separated.
            VMDImage(
                viewModel = item.thumbnail,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.gp_spacing_big))
                    .fillMaxWidth()
                    .aspectRatio(matchHeightConstraintsFirst = false, ratio = 3f / 2f),
                contentScale = ContentScale.Crop
            )

            VMDText(
                viewModel = item.title,
                color = GPTheme.colors.onSurface2,
                fontFamily = GPFonts.alternate,
                fontWeight = FontWeight.Medium,
                fontSize = 20.sp,
                lineHeight = 24.sp,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.gp_spacing_large)),
            )
            VMDNullableText(
                model = item.description,
                color = GPTheme.colors.lightText,
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp,
                lineHeight = 16.sp,
                hideIfNull = false,
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.gp_spacing_small))
            )
        }
    }
}
