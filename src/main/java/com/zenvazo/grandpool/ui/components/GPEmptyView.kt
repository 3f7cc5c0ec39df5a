package com.zenvazo.grandpool.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.viewmodel.empty.GPEmptyViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
internal fun GPEmptyView(emptyViewModel: GPEmptyViewModel) {
    val viewModel = emptyViewModel.observeAsState()
    // The description is observed on its own because its text can change without the parent view
    // model being replaced, and the plain Text below reads from this state.
    val descriptionViewModel = viewModel.extractEmptyViewModel.description.observeAsState()
    // isHidden is read only after both states are observed, so a later change to it still
    // recomposes and can bring the view back.
    if (viewModel.extractEmptyViewModel.isHidden) return

    // The outer column applies the status bar inset, so the inner column centers its content in
    // the space below the bar rather than the full screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(GPTheme.colors.background)
                .padding(horizontal = 40.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon is tinted with the light text color and then drawn at 30% opacity.
            VMDImage(
                viewModel = viewModel.extractEmptyViewModel.icon,
                modifier = Modifier.size(32.dp),
                alpha = 0.3f,
                colorFilter = ColorFilter.tint(GPTheme.colors.lightText)
            )
            GPVerticalSpacer(dimensionResource(R.dimen.gp_spacing_huge))
            VMDText(
                viewModel = viewModel.extractEmptyViewModel.title,
                color = GPTheme.colors.lightText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GPFonts.alternate
            )
            GPVerticalSpacer(dimensionResource(R.dimen.gp_spacing_medium))
            // Unlike the title, this reads the text straight from the observed description state
            // rather than going through VMDText, so no font family is applied.
            Text(
                modifier = Modifier,
                text = descriptionViewModel.extractTextViewModel.text,
                color = GPTheme.colors.lightText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
            GPButton(
                viewModel = viewModel.extractEmptyViewModel.button,
                modifier = Modifier.padding(top = 32.dp)
            )
        }
    }
}

/**
 * These unwrap State.value so the layout can read the current view model without repeating .value.
 */
private val State<GPEmptyViewModel>.extractEmptyViewModel: GPEmptyViewModel
    get() = value

private val State<VMDTextViewModel>.extractTextViewModel: VMDTextViewModel
    get() = value
