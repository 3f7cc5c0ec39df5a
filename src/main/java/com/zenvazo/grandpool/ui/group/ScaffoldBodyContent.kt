package com.zenvazo.grandpool.ui.group

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.greyDarkest
import com.zenvazo.grandpool.ui.components.GPAnimatedAppBar
import com.zenvazo.grandpool.ui.components.GPAppBar
import com.zenvazo.grandpool.ui.components.GPErrorView
import com.zenvazo.grandpool.ui.components.GPLoadingRetryableErrorView
import com.zenvazo.grandpool.ui.components.PaddedRectangleShape
import com.zenvazo.grandpool.ui.search.GPSearchContent
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel

/**
 * Scaffold body for the group screen; every input is a State so reading .value inside invoke
 * recomposes when it changes.
 */
internal class ScaffoldBodyContent(
    private val groupViewModelState: State<GPGroupViewModel>,
    private val isLoadingState: State<Boolean>,
    private val errorState: State<GPErrorViewModel>,
    private val sheetState: ModalBottomSheetState,
    private val navBarState: State<GPNavBarViewModel>
): @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Shows the loading indicator, the error branch or the real content, chosen from the group
        // error and the loading flag.
        GPLoadingRetryableErrorView(
            viewModel = groupViewModelState.value.error,
            loading = isLoadingState.value,
            modifier = Modifier.padding(paddingValues),
            errorView = {
                Box(contentAlignment = Alignment.TopStart) {
                    // Error view comes first in the Box so the app bar drawn after it sits on top,
                    // keeping navigation reachable on error.
                    GPErrorView(
                        viewModel = errorState.value
                    )
                    // statusBarsPadding keeps the app bar below the system status bar; both colors
                    // match so the bar blends into that area.
                    GPAppBar(
                        modifier = Modifier.statusBarsPadding(),
                        viewModel = groupViewModelState.value.navBar,
                        backIconColor = GPTheme.colors.onSurface
                    )
                }
            },
            content = { isFullScreen ->
                ModalBottomSheetLayout(
                    modifier = if (isFullScreen) Modifier else Modifier.statusBarsPadding(),
                    sheetState = sheetState,
                    sheetShape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp),
                    sheetContent = {
                        GPSearchContent(
                            viewModel = groupViewModelState.value.search,
                            bottomSheetState = sheetState
                        )
                    }
                ) {
                    // In full screen the sheet layout gets no status bar inset, so this column
                    // paints white behind the whole screen itself.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .let {
                                if (isFullScreen) {
                                    it.background(GPTheme.colors.white)
                                } else {
                                    it
                                }
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // One list state is shared by the animated app bar and the group list so
                        // the bar reacts to how far the list has scrolled.
                        val lazyListState = rememberLazyListState()
                        // The bar animates over a scroll range from 90.dp to 140.dp of vertical
                        // offset.
                        GPAnimatedAppBar(
                            viewModel = navBarState.value,
                            scrollableState = lazyListState,
                            minHeight = 90.dp,
                            maxHeight = 140.dp,
                            backgroundColor = GPTheme.colors.onAppBarDarkBackgroundColor,
                            scrolledColor = GPTheme.colors.onAppBarDarkBackgroundColor,
                            elevationColor = Color.greyDarkest
                        )
                        // weight(1f) gives the list all height left under the app bar instead of
                        // letting it size to its content.
                        GPGroupViewContent(
                            modifier = Modifier
                                .weight(1f)
                                .let {
                                    // Outside full screen the background shape is padded by 300.dp
                                    // at the top, so the upper area shows what is behind it.
                                    if (!isFullScreen) {
                                        it.background(
                                            GPTheme.colors.background,
                                            PaddedRectangleShape(
                                                top = 300.dp
                                            )
                                        )
                                    } else {
                                        it
                                    }
                                },
                            groupViewModel = groupViewModelState.value,
                            lazyListState = lazyListState,
                            isLoading = isFullScreen
                        )
                    }
                }
            }
        )
    }
}
