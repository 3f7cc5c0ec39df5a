package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
internal fun GPErrorView(
    modifier: Modifier = Modifier,
    viewModel: GPErrorViewModel
) {
    // Background comes before padding, so the error color fills the whole area while the 32dp only
    // insets the content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(GPTheme.colors.errorBackground)
            .padding(32.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The column's own Center alignment takes precedence over the Box's TopStart for this
        // child, so the error content sits in the middle.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VMDImage(
                viewModel = viewModel.icon
            )
            GPVerticalSpacer(24.dp)
            VMDText(
                viewModel = viewModel.title,
                color = GPTheme.colors.lightText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GPFonts.alternate,
                textAlign = TextAlign.Center
            )
            GPVerticalSpacer(8.dp)
            // No color is passed here, so the description uses VMDText's default rather than the
            // title's light text color.
            VMDText(
                viewModel = viewModel.description,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            GPVerticalSpacer(32.dp)
            // Button padding comes from dimension resources, unlike the fixed dp spacers above it.
            GPButton(
                viewModel = viewModel.retry,
                horizontalPadding = dimensionResource(R.dimen.gp_spacing_big),
                verticalPadding = dimensionResource(R.dimen.gp_spacing_medium)
            )
        }
    }
}
