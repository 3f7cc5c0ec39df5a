package com.zenvazo.grandpool.ui.trade

import androidx.compose.material3.Text
import com.evtara.media.ads.BMAdContainer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAdView
import com.zenvazo.grandpool.viewmodel.trade.GPTradeTabEmptyViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPEmptyTradeView(viewModel: GPTradeTabEmptyViewModel) {
    // The map is remembered so ad load state survives recomposition; it is handed to GPAdView,
    // which reads and updates it per ad.
    val adState = remember { mutableStateMapOf<String, BMAdContainer>() }

    Column(
        modifier = Modifier.fillMaxWidth()
            .fillMaxHeight()
            .background(GPTheme.colors.background)
            .padding(horizontal = if (booleanResource(id = R.bool.gp_is_tablet)) 150.dp else 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GPTradeRepresentationView(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.gp_spacing_huge)),
            tradeViewModel = viewModel.recentTrade.tradeRepresentation
        )

        VMDText(
            viewModel = viewModel.recentTrade.label,
            color = GPTheme.colors.lightText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            style = GPTheme.typography.headingLargeTitle,
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VMDText(
                modifier = Modifier.padding(top = 8.dp),
                viewModel = viewModel.nextTradePeriod,
                color = GPTheme.colors.lightText,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = GPTheme.typography.emptyScreenDescription
            )
            // Hidden view models are left out of composition entirely rather than drawn empty, so
            // their top padding does not leave a gap.
            if (!viewModel.notificationMessage.isHidden) {
                VMDText(
                    modifier = Modifier.padding(top = 10.dp),
                    viewModel = viewModel.notificationMessage,
                    color = GPTheme.colors.lightText,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = GPTheme.typography.emptyScreenDescription
                )
            }
            if (!viewModel.notificationButton.isHidden) {
                // Clip comes before background so the primary colour is drawn inside the 5dp
                // rounded corners; reversing them would paint square corners.
                VMDButton(
                    modifier = Modifier.padding(top = 16.dp)
                    .wrapContentHeight()
                    .clip(shape = RoundedCornerShape(5.dp))
                    .background(GPTheme.colors.primary),
                    viewModel = viewModel.notificationButton) {
                        // The label is limited to one line with an ellipsis so a long translation
                        // cannot grow the button's height.
                        Text(
                            modifier = Modifier.padding(10.dp),
                            text = it.text,
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = GPTheme.typography.button()
                        )
                }
            }
            // The ad sits last in the inner column, below the notification controls, with the
            // screen background behind its 24dp top padding.
            GPAdView(
                viewModel.bottomAd,
                Modifier.background(GPTheme.colors.background)
                    .padding(top = 24.dp),
                adViews = adState
            )
        }
    }
}
