package com.zenvazo.grandpool.ui.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.greyTouch
import com.zenvazo.grandpool.resource.vibrantRed
import com.zenvazo.grandpool.viewmodel.trade.GPTradePerformerViewModel
import com.zenvazo.grandpool.viewmodel.trade.GPTradeRepresentationViewModel
import com.zenvazo.grandpool.vmd.VMDNullableImage
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage

@Composable
fun GPTradeRepresentationView(modifier: Modifier = Modifier, tradeViewModel: GPTradeRepresentationViewModel) {
    // Observed state recomposes this view whenever the view model publishes a change.
    val tradeState = tradeViewModel.observeAsState()

    // When hidden, nothing is emitted at all, so the view takes no space in its parent.
    if (tradeState.value.isHidden) {
        return
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // Traded performer sits on the left with a grey badge and the trading side on the
            // right with a red one; swapping the two calls swaps the colour meaning.
            renderTradeHeadshot(model = tradeState.value.tradedPerformer, color = Color.greyTouch)
            VMDImage(viewModel = tradeState.value.icon, modifier = Modifier.padding(horizontal = 17.dp, vertical = 0.dp))
            renderTradeHeadshot(model = tradeState.value.tradedByPerformer, color = Color.vibrantRed)
        }
    }
}

@Composable
private fun renderTradeHeadshot(model: GPTradePerformerViewModel, color: Color) {
    // Outer box is 80dp tall but the headshot is 56dp and vertically centred, leaving 12dp below
    // it; the 24dp badge aligned to the bottom therefore overlaps the headshot's lower 12dp.
    Box(modifier = Modifier.size(width = 48.dp, height = 80.dp)) {
        Box(
            modifier = Modifier
                .size(width = 48.dp, height = 56.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(color = GPTheme.colors.headshotBackground)
                .align(Alignment.CenterStart)
        ) {
            VMDNullableImage(model = model.image, modifier = Modifier.fillMaxSize().align(Alignment.Center), contentScale = ContentScale.Fit)
        }
        // Round team badge overlapping the bottom of the headshot
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(color = color)
                .border(width = 1.5.dp, color = GPTheme.colors.white, shape = CircleShape)
                .align(Alignment.BottomCenter)
        ) {
            VMDNullableImage(
                model = model.logo,
                modifier = Modifier.fillMaxWidth().align(Alignment.Center).padding(4.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}
