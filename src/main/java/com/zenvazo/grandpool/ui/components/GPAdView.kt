package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtara.media.ads.BMAdContainer
import com.evtara.media.ads.BMAdData
import com.evtara.media.ads.BMAdSlots
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.zenvazo.grandpool.viewmodel.ad.GPValidAdViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPAdView(
    viewModel: GPAdViewModel,
    modifier: Modifier = Modifier,
    textColor: Color = GPTheme.colors.black,
    adViews: MutableMap<String, BMAdContainer>,
) {
    // Renders nothing unless the view model currently casts to GPValidAdViewModel; other states
    // leave no space in the layout.
    (viewModel.observeAsState().value as? GPValidAdViewModel)?.let { adModel ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
        ) {
            VMDText(
                viewModel = adModel.text,
                color = textColor,
                fontSize = 8.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = GPFonts.alternate,
                lineHeight = 8.sp
            )
            // Keyed on both unit ID and slot name so the banner request is rebuilt only when
            // either changes, not on every recomposition.
            val ad = remember(adModel.adUnitID, adModel.slotName) {
                BMAdData.Banner(
                    adModel.adUnitID,
                    adModel.slotName
                )
            }
            // The size lookup depends only on the slot name; a null result means the slot is
            // unknown.
            val size = remember(adModel.slotName) { BMAdSlots.getAdSizeForSlotName(adModel.slotName) }
            // With no known size there is no height to give the container, so no ad is placed and
            // only the label is shown.
            if (null != size) {
                BMAdContainer(
                    adData = ad,
                    identifier = adModel.identifier,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .height(size.height.dp),
                    containers = adViews
                )
            }
        }
    }
}
