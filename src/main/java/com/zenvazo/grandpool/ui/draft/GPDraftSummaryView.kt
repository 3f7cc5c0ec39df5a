package com.zenvazo.grandpool.ui.draft

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAppBar
import com.zenvazo.grandpool.ui.components.GPLoadingButton
import com.zenvazo.grandpool.ui.modifiers.drawBottomShadow
import com.zenvazo.grandpool.ui.modifiers.gpBackgroundGradient
import com.zenvazo.grandpool.ui.modifiers.gpProgressGradient
import com.zenvazo.grandpool.viewmodel.draft.GPDraftSummaryViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumnIndexed
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDSnackbarFlow
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPDraftSummaryView(viewModel: GPDraftSummaryViewModel) {
    // The hidden flag is observed as state, so this view recomposes and appears or disappears when
    // it changes; the view model's current value seeds the first frame. While hidden, nothing
    // below runs, so no snackbar host or lifecycle binding is set up.
    if (viewModel.observeAsState(
            viewModel::isHidden,
            viewModel.isHidden
        ).value
    ) {
        return
    }

    // remember keeps one host across recompositions, so the snackbar flow below and the Scaffold's
    // SnackbarHost share the same instance and a queued message is not lost when the view redraws.
    val snackBarHostState = remember { SnackbarHostState() }
    viewModel.snackBar.VMDSnackbarFlow(snackBarHostState)

    VMDLifecycleView(viewModel) {
        Box(
            modifier = Modifier
                .gpBackgroundGradient(GPTheme.colors.primary),
            contentAlignment = Alignment.TopStart
        ) {
            // Both colors are Unspecified so the Scaffold paints no surface of its own and the
            // gradient drawn by the enclosing Box shows through.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                containerColor = Color.Unspecified,
                contentColor = Color.Unspecified,
                content = { innerPadding ->
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The Scaffold's inner padding goes on first so the card starts below the
                        // top bar, then 34 dp is reserved at the bottom. Clipping comes last so
                        // the rounded corners cut the header gradient and the list, not the outer
                        // padding.
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .align(Alignment.Center)
                                .padding(innerPadding)
                                .padding(bottom = 34.dp)
                                .draftWidth(16.dp)
                                .clip(shape = RoundedCornerShape(8.dp)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The header has a fixed 48 dp height; a title longer than that space
                            // is not given extra room.
                            Box(
                                Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .background(Brush.gpProgressGradient())
                            ) {
                                VMDText(
                                    modifier = Modifier.align(Alignment.Center),
                                    viewModel = viewModel.title,
                                    color = GPTheme.colors.onPrimary,
                                    textAlign = TextAlign.Center,
                                    style = TextStyle(
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 14.sp,
                                        fontFamily = GPFonts.alternate
                                    )
                                )
                            }

                            // weight(1f) gives the list all height left after the header and
                            // button, so the submit button stays on screen however many games the
                            // table holds.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                            ) {
                                // The lambda's viewModel parameter shadows the screen's view
                                // model; inside it, the name refers to the row's model passed to
                                // GPDraftSummaryGameView.
                                VMDLazyColumnIndexed(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .drawBottomShadow(),
                                    viewModel = viewModel.table,
                                    itemContent = { i, item ->
                                        with(SummaryItemLambda) { renderSummaryItem(i, item) }
                                    }
                                )
                            }

                            // The button sits outside the scrolling list, so it is shown even when
                            // the table is empty.
                            GPLoadingButton(
                                modifier = Modifier.fillMaxWidth(),
                                viewModel = viewModel.submitButton
                            )
                        }
                    }
                },
                snackbarHost = { SnackbarHost(snackBarHostState) },
                topBar = {
                    GPAppBar(
                        viewModel = viewModel.navBar,
                        actionBackgroundColor = GPTheme.colors.onAppBarDarkBackgroundColor,
                        backIconColor = GPTheme.colors.onDarkBackground
                    )
                }
            )
        }
    }
}
