package com.zenvazo.grandpool.ui.moresection.rulesandinformation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAppBar
import com.zenvazo.grandpool.ui.modifiers.gpBackgroundGradient
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoItemViewModel
import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDSnackbarFlow
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

/**
 * Shared by the row height and the list's top padding; changing it moves both.
 */
private val itemHeight = 68.dp

@Composable
fun GPRulesInfoView(rulesInfo: GPRulesInfoViewModel) {
    val state by rulesInfo.observeAsState()

    // A hidden model renders nothing at all, including the snackbar host and lifecycle binding
    // below, so messages sent while hidden get no host here.
    if (state.isHidden) return
    // The host state is remembered so queued snackbars survive recomposition; VMDSnackbarFlow
    // posts the model's snackbar events into it, and the Scaffold shows them.
    val snackbarHostState = remember { SnackbarHostState() }
    VMDSnackbarFlow(state.snackBar, snackbarHostState)

    VMDLifecycleView(state) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .gpBackgroundGradient(GPTheme.colors.primary),
            contentAlignment = Alignment.TopStart
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    GPAppBar(
                        viewModel = state.navBar,
                        actionBackgroundColor = GPTheme.colors.onAppBarDarkBackgroundColor
                    )
                },
                snackbarHost = {
                    SnackbarHost(hostState = snackbarHostState)
                },
                containerColor = Color.Unspecified,
                contentColor = Color.Unspecified,
                content = { paddingValues ->
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                    ) {
                        // The item list is observed as its own state, so changes to the elements
                        // recompose only this Column content.
                        val listViewModel by state.items.observeAsState()
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f, fill = true)
                                .background(
                                    color = GPTheme.colors.background
                                )
                                .padding(
                                    top = itemHeight / 2
                                )
                        ) {
                            items(listViewModel.elements) { item ->
                                GPRulesInfoItemView(item)
                            }
                        }
                    }
                }
            )
        }
    }
}

@Composable
private fun GPRulesInfoItemView(model: GPRulesInfoItemViewModel) {
    val state by model.observeAsState()

    // A hidden row returns before drawing, so it takes no height even though rows are otherwise
    // fixed at itemHeight.
    if (state.isHidden) return
    VMDButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(itemHeight),
        viewModel = state.button,
        content = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.gp_spacing_big))
            ) {
                val (title, arrow) = createRefs()

                VMDText(
                    viewModel = state.title,
                    modifier = Modifier.constrainAs(title) {
                        centerVerticallyTo(parent)
                        // Bias 0 pins the title to the start edge inside the span between the
                        // parent start and the arrow, so short titles stay left-aligned instead of
                        // centering between them.
                        linkTo(parent.start, arrow.start, bias = 0f)
                    },
                    style = TextStyle(
                        color = GPTheme.colors.onBackground,
                        fontSize = 16.sp,
                        fontFamily = GPFonts.alternate
                    )
                )

                VMDImage(
                    viewModel = state.nextArrow,
                    modifier = Modifier
                        .size(8.dp, 14.dp)
                        .constrainAs(arrow) {
                            centerVerticallyTo(parent)
                            end.linkTo(parent.end)
                            // Only the arrow sets a chain weight here; the arrow is held at the
                            // parent end by its own link, and the title's start-to-arrow link
                            // keeps long titles from running under the arrow.
                            horizontalChainWeight = 1F
                        },
                    alignment = Alignment.CenterEnd,
                    colorFilter = ColorFilter.tint(GPTheme.colors.onBackground),
                )
            }
        }
    )
}
