package com.evtara.media.articles.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evtara.media.articles.android.R
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.ui.vmd.HiddenAsGone
import com.evtara.media.articles.viewmodel.main.AcNavigationBarViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDDropDownMenu
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDDropDownMenuItem
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

/** The host app's actions in the top bar, before the font size; AcMainActivity provides them (none by default). */
val LocalAcTopBarActions = staticCompositionLocalOf<@Composable RowScope.() -> Unit> { {} }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleTopAppBar(navigationBarViewModel: AcNavigationBarViewModel, modifier: Modifier = Modifier) {
    // The whole bar reads from this observed state. Any change to the navigation bar view model
    // recomposes the title, the buttons and the menu.
    val navigationViewModel = navigationBarViewModel.observeAsState()
    // Menu open/closed state lives in remember, so it is kept across recompositions but resets to
    // closed when the bar leaves composition.
    val menuExpanded = remember { mutableStateOf(false) }
    val density = LocalDensity.current

    CenterAlignedTopAppBar(
        title = {
            Row(
                modifier = Modifier.padding(top = 2.dp).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The icon, the title and the loading indicator sit in one row with 8dp gaps.
                // HiddenAsGone takes its visibility from each view model, so a hidden image or
                // spinner leaves no gap.
                HiddenAsGone(
                    viewModel = navigationViewModel.value.image,
                    content = {
                        VMDImage(
                            viewModel = navigationViewModel.value.image,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                )
                VMDText(
                    viewModel = navigationViewModel.value.title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = LocalContentColor.current,
                    fontSize = 16.sp,
                    style = ArticleTheme.typography.alternateBold
                )
                HiddenAsGone(
                    viewModel = navigationViewModel.value.loadingShimmer,
                    content = {
                        CircularProgressIndicator(
                            strokeWidth = 2.dp,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            VMDButton(
                viewModel = navigationViewModel.value.navigationButton,
                modifier = Modifier.size(48.dp),
                content = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        tint = LocalContentColor.current,
                        contentDescription = null
                    )
                }
            )
        },
        actions = {
            LocalAcTopBarActions.current(this)
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clickable(
                        role = Role.Button,
                        onClick = {
                            menuExpanded.value = !menuExpanded.value
                        }
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The font-size icon is tinted with the current content colour, so it follows the
                // top app bar colours instead of the drawable's own colour.
                VMDImage(
                    viewModel = navigationViewModel.value.fontSizeImage,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(LocalContentColor.current),
                    modifier = Modifier.align(Alignment.Center)
                )

                // Whether the menu is open is decided only by menuExpanded, which is local UI
                // state and not stored in the view model. Every path toggles it: the anchor click,
                // dismiss and the accessibility action. A dismiss while the flag is false would
                // therefore open the menu instead of closing it.
                VMDDropDownMenu(
                    viewModel = navigationViewModel.value.fontSizePicker,
                    expanded = menuExpanded.value,
                    onDismissRequest = {
                        menuExpanded.value = !menuExpanded.value
                    },
                    modifier = Modifier
                        .background(ArticleTheme.colors.secondaryBackground)
                        .semantics {
                            // This gives accessibility services an explicit action for closing the
                            // menu, labelled with the view model's text. It uses the same toggle
                            // as the anchor click. It returns true to report that the action was
                            // handled.
                            customActions = listOf(
                                CustomAccessibilityAction(
                                    label = navigationViewModel.value.closeFontSizeAccessibilityText,
                                    action = {
                                        menuExpanded.value = !menuExpanded.value
                                        true
                                    }
                                )
                            )
                        },
                    content = { item, index ->
                        VMDDropDownMenuItem(
                            viewModel = navigationViewModel.value.fontSizePicker,
                            item = item,
                            index = index,
                            modifier = Modifier.height(IntrinsicSize.Min),
                            content = { pickerItem ->
                                CompositionLocalProvider(LocalDensity provides density) {
                                    Text(
                                        text = pickerItem.content.text,
                                        modifier = Modifier.weight(1f),
                                        color = LocalContentColor.current,
                                        fontSize = 14.sp,
                                        style = ArticleTheme.typography.primary
                                    )
                                    // The padding, the full row height and a 1:1 aspect ratio give
                                    // a square slot whose side follows the row height. For
                                    // example, a 48dp row minus 24dp of vertical padding gives a
                                    // 24dp square. The Modifier.height(IntrinsicSize.Min) on the
                                    // item lets fillMaxHeight resolve to the text's height.
                                    Box(
                                        modifier = Modifier
                                            .padding(start = 12.dp, top = 12.dp, bottom = 12.dp)
                                            .fillMaxHeight()
                                            .aspectRatio(1F),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        // The check mark only appears on the row whose index
                                        // equals the picker's selectedIndex. That index is read
                                        // from the observed view model, so a change in selection
                                        // recomposes this row. If nothing is selected, no row gets
                                        // a check mark. The empty Box keeps its square footprint
                                        // on every row, so the labels stay aligned whether or not
                                        // a check is shown.
                                        if (index == navigationViewModel.value.fontSizePicker.selectedIndex) {
                                            Image(
                                                modifier = Modifier.fillMaxSize(),
                                                painter = painterResource(id = R.drawable.ac_ic_check),
                                                contentDescription = navigationViewModel.value.selectedFontSizeItemAccessibilityText,
                                                contentScale = ContentScale.FillBounds,
                                                colorFilter = ColorFilter.tint(LocalContentColor.current)
                                            )
                                        }
                                    }
                                }
                            }
                        )
                    }
                )
            }
        },
        colors = ArticleTheme.colors.topAppBarColors()
    )
}
