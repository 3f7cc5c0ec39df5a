package com.zenvazo.grandpool.ui.moresection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPAppBar
import com.zenvazo.grandpool.ui.modifiers.gpBackgroundGradient
import com.zenvazo.grandpool.ui.modifiers.gpProfileImageGradient
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.home.GPPersonViewModel
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionItemViewModel
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionViewModel
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.dralanor.trikot.viewmodels.declarative.compose.VMDLifecycleView
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

@Composable
fun GPMoreSectionView(inViewModel: GPMoreSectionViewModel) {
    // Reading state.value inside this composable subscribes it, so any change to the view model
    // recomposes the whole screen.
    viewModelOf(inViewModel.observeAsState())
        .let {
            // A hidden view model renders nothing at all, not even the background or app bar.
            if (it.isHidden) return

            // Wraps the content so the view model is tied to the composition's lifecycle.
            VMDLifecycleView(it) {
                Column(
                    Modifier
                        .fillMaxSize()
                        .gpBackgroundGradient(GPTheme.colors.primary)
                        .statusBarsPadding()
                ) {
                    GPAppBar(
                        viewModel = it.navBar,
                        backIconColor = GPTheme.colors.onAppBarDarkBackgroundColor
                    )
                    // The person header sits above the list and does not scroll with it.
                    PoolerItemView(it)
                    GPMoreSectionItemViews(it)
                }
            }
        }
}

@Composable
fun GPMoreSectionItemView(inViewModel: GPMoreSectionItemViewModel) {
    // Reading the observed state here subscribes each row on its own, so one item changing
    // recomposes only that row.
    itemViewModelOf(inViewModel.observeAsState())
        .let {
            if (it.isHidden) return

            // The whole 68dp row is the click target of the item's button.
            VMDButton(
                Modifier
                    .fillMaxWidth()
                    .height(68.dp),
                it.button
            ) { _ ->
                ConstraintLayout(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(id = R.dimen.gp_spacing_big))
                ) {
                    val (icon, title, arrow) = createRefs()
                    VMDImage(
                        viewModel = it.icon,
                        modifier = Modifier
                            .size(24.dp)
                            .constrainAs(icon) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                // With weight 0 on the icon and 1 on the arrow, extra horizontal
                                // space goes toward the arrow's side, keeping the icon pinned at
                                // the start.
                                horizontalChainWeight = 0f
                            }
                    )

                    VMDText(
                        viewModel = it.title,
                        modifier = Modifier.constrainAs(title) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // The title is bounded between the icon's end and the arrow's start,
                            // with a 12dp gap after the icon, so long titles cannot overlap either
                            // image.
                            linkTo(start = icon.end, end = arrow.start, startMargin = 12.dp)
                            width = Dimension.fillToConstraints
                        },
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontFamily = GPFonts.alternate,
                            color = GPTheme.colors.onPrimary
                        )
                    )

                    VMDImage(
                        viewModel = it.nextArrow,
                        modifier = Modifier
                            .size(width = 8.dp, height = 14.dp)
                            .constrainAs(arrow) {
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end)
                                // The arrow stays at the end edge; CenterEnd alignment keeps the
                                // drawn image flush right inside its 8 by 14dp box.
                                horizontalChainWeight = 1f
                            },
                        alignment = Alignment.CenterEnd
                    )
                }
            }
        }
}

private fun itemViewModelOf(state: State<GPMoreSectionItemViewModel>) = state.value

@Composable
private fun GPMoreSectionItemViews(inViewModel: GPMoreSectionViewModel) {
    // The list is copied into local state so the LazyColumn recomposes from a snapshot value; it
    // is seeded once and only replaced by the effect below.
    val itemViewModels = remember { mutableStateOf(inViewModel.items.elements) }

    // Keyed on the current elements, so the effect reruns and pushes a new list whenever the view
    // model hands out a different elements value.
    LaunchedEffect(inViewModel.items.elements) {
        itemViewModels.value = inViewModel.items.elements
    }

    LazyColumn(
        Modifier.fillMaxWidth()
    ) {
        // Items are keyed by identifier so scroll position and per-row state follow an item when
        // the list is reordered; two items with the same identifier would make LazyColumn throw.
        items(itemViewModels.value, key = { listItem ->
            listItem.identifier
        }) { viewModelItem ->
            GPMoreSectionItemView(viewModelItem)
        }
    }
}

private fun viewModelOf(state: State<GPMoreSectionViewModel>) = state.value

@Composable
private fun PoolerItemView(viewModel: GPMoreSectionViewModel) {
    // The person is observed separately from the screen view model, so header changes recompose
    // only this header.
    val poolerItem = viewModel.person.observeAsState()
    Row(
        modifier = Modifier.padding(
            start = dimensionResource(id = R.dimen.gp_spacing_big),
            top = 56.dp,
            end = dimensionResource(id = R.dimen.gp_spacing_big),
            bottom = 14.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 48dp circle is centered vertically against the 48dp text column beside it, and shows
        // a circular placeholder while the person is loading.
        Box(
            modifier = Modifier
                .size(48.dp)
                .align(alignment = Alignment.CenterVertically)
                .gpProfileImageGradient(GPTheme.colors.primary)
                .loadingPlaceholder(isLoading = personOf(poolerItem).isLoading, shape = CircleShape)
        ) {
            // The thumbnail text is nullable, so the gradient circle can show with no text in it.
            VMDNullableText(
                model = personOf(poolerItem).thumbnail,
                modifier = Modifier.align(Alignment.Center),
                color = GPTheme.colors.onPrimary,
                style = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 22.sp,
                    fontFamily = GPFonts.alternate
                )
            )
        }

        // The column is fixed at 48dp to match the avatar height, with name and id centered
        // vertically inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            VMDText(
                viewModel = personOf(poolerItem).name,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.gp_content_horizontal_padding))
                    .loadingPlaceholder(
                        isLoading = personOf(poolerItem).isLoading,
                        width = 282.dp,
                        height = 32.dp
                    ),
                color = GPTheme.colors.onDarkBackground,
                style = TextStyle(
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    fontFamily = GPFonts.alternate
                ),
                textAlign = TextAlign.Left,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The id line has no ellipsis and is limited to one line, so long values are clipped.
            VMDText(
                viewModel = personOf(poolerItem).id,
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.gp_content_horizontal_padding))
                    .loadingPlaceholder(
                        isLoading = personOf(poolerItem).isLoading,
                        width = 60.dp,
                        height = 10.dp
                    ),
                color = GPTheme.colors.onDarkBackground,
                style = TextStyle(
                    fontWeight = FontWeight.Normal,
                    fontSize = 12.sp,
                    fontFamily = FontFamily.Default
                ),
                textAlign = TextAlign.Left,
                maxLines = 1
            )
        }
    }
}

private fun personOf(state: State<GPPersonViewModel>) = state.value
