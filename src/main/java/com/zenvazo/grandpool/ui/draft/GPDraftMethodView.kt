package com.zenvazo.grandpool.ui.draft

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.unit.dp
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAppBar
import com.zenvazo.grandpool.ui.modifiers.gpBackgroundGradient
import com.zenvazo.grandpool.viewmodel.draftmethod.GPDraftMethodViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState

@Composable
fun GPDraftMethodView(viewModel: GPDraftMethodViewModel) {
    val state by viewModel.observeAsState()

    // Returning before BackHandler is registered means a hidden draft-method screen never
    // intercepts the system back press; it falls through to whatever handler is below.
    if (state.isHidden) return

    BackHandler {
        viewModel.exitDraftMethod()
    }

    VMDLifecycleView(viewModel = state) {
        Box(
            modifier = Modifier
                .gpBackgroundGradient(primaryColor = GPTheme.colors.primary)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            val configuration = LocalConfiguration.current
            val screenWidth = configuration.screenWidthDp

            // Tablets center the options and inset them by a fifth of the screen width
            val isTablet = booleanResource(id = R.bool.gp_is_tablet)
            // This arrangement applies to the middle column, so on tablets the scrolling list is
            // centered vertically below the app bar; phones keep it at the top.
            val arrangement = if (isTablet) Arrangement.Center else Arrangement.Top
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.statusBarsPadding()
            ) {
                val horizontalPadding = 16.dp
                val modifier = if (isTablet) {
                    // The inset scales with the device: on an 800dp-wide tablet each side gets
                    // 0.20 × 800 = 160dp, leaving 480dp for the options.
                    Modifier.padding(horizontal = (0.20 * screenWidth).dp)
                } else {
                    Modifier.padding(horizontal = horizontalPadding, vertical = 0.dp)
                }
                GPAppBar(viewModel = viewModel.navBar, backIconColor = GPTheme.colors.onAppBarDarkBackgroundColor)
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = arrangement,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only this inner column scrolls, so the app bar above stays fixed while a
                    // long option list moves under it.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = horizontalPadding
                            )
                            .navigationBarsPadding()
                            .then(modifier)
                    ) {
                        viewModel.options.elements.forEach {
                            GPDraftOptionView(it)
                        }
                    }

                }
            }
        }
    }
}
