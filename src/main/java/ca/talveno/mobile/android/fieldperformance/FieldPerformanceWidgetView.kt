package ca.talveno.mobile.android.fieldperformance

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.betting.reusable.EmptyBettingMessageView
import ca.talveno.mobile.android.common.composable.GenericRetryableErrorView
import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content.FieldPerformanceWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content.FieldPerformanceWidgetContentViewModel.SuccessStateViewModel
import com.evtara.media.sdk.viewmodel.widgets.fieldperformance.content.HoleStatsItemContent
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDDropDownMenu
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDDropDownMenuItem
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

import kotlin.math.max

@Composable
fun FieldPerformanceWidgetView(fieldPerformanceWidgetContentViewModel: FieldPerformanceWidgetContentViewModel) {
    val contentViewModelState = fieldPerformanceWidgetContentViewModel.observeAsState()
    SportsTheme {
        val vmdState = contentViewModelState.value.stateViewModel
        // Success wins over error, and error over pending. If all three are null, no branch
        // matches and nothing is drawn.
        val viewModel = vmdState.success ?: vmdState.error ?: vmdState.pending

        when (viewModel) {
            is SuccessStateViewModel -> {
                SuccessAndPending(viewModel)
            }

            is GenericErrorViewModel -> {
                GenericRetryableErrorView(genericErrorViewModel = viewModel)
            }

            is SuccessStateViewModel -> {
                SuccessAndPending(viewModel)
            }
        }
    }
}

@Composable
private fun SuccessAndPending(viewModel: SuccessStateViewModel) {
    val successViewModelState = viewModel.observeAsState()
    val successState = successViewModelState.value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SportsTheme.colors.primaryBackgroundColor)
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // These sections stack in this order from top to bottom. Each one gives itself a
        // placeholder while isLoading is true, so the layout keeps its shape during a load.
        HeaderView(successState)
        PickerView(successState)
        HoleStatsView(successState)
        TitleView(successState)
        TabRowView(successState)
        ParsView(successState)
        FooterView(successState)
        // The empty-state message sits below every other section. It shows only while
        // emptyViewText is visible.
        HiddenAsGone(viewModel = viewModel.emptyViewText) {
            val emptyViewText = viewModel.emptyViewText
            EmptyBettingMessageView(emptyViewText)
        }
    }
}

@Composable
private fun HeaderView(viewModel: SuccessStateViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VMDText(
            viewModel = viewModel.venue,
            modifier = Modifier.loadingPlaceholder(viewModel.isLoading),
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            style = SportsTheme.typography.primary
        )

        Row(
            modifier = Modifier.loadingPlaceholder(viewModel.isLoading),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VMDText(
                viewModel = viewModel.par,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 12.sp,
                style = SportsTheme.typography.primary
            )
            VMDText(
                viewModel = viewModel.yards,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 12.sp,
                style = SportsTheme.typography.primary
            )
        }
    }
}

@Composable
private fun TabRowView(viewModel: SuccessStateViewModel) {
    // The tab row and its selection are read from this observed state, so a tap recomposes with
    // the new selected tab.
    val tabs = viewModel.tabs.observeAsState()
    HiddenAsGone(tabs.value) {
        val selectedTabIndex =
            remember(tabs.value) {
                // Every element must be a SportsIdentifiableButtonViewModel, or the cast throws.
                // indexOfFirst gives -1 when no tab is selected. The derived value is rebuilt
                // whenever the observed tab list changes.
                derivedStateOf { tabs.value.elements.indexOfFirst { (it as SportsIdentifiableButtonViewModel).isSelected } }
            }
        TabRow(
            selectedTabIndex = selectedTabIndex.value,
            modifier = Modifier.fillMaxWidth(),
            containerColor = SportsTheme.colors.primaryBackgroundColor,
            indicator = { tabPositions ->
                val selectedIndex =
                    tabs.value.elements.indexOfFirst { (it as SportsIdentifiableButtonViewModel).isSelected }
                if (selectedIndex in tabPositions.indices) TabRowDefaults.PrimaryIndicator(
                    color = SportsTheme.colors.brandRedColor,
                    height = SportsTheme.dimensions.buttonCornerRadius,
                    modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex])
                )
            },
            divider = {},
            tabs = {
                tabs.value.elements.map { it as SportsIdentifiableButtonViewModel<VMDTextContent> }
                    .forEach { button ->
                        Tab(
                            text = {
                                Text(
                                    text = button.content.text.uppercase(),
                                    style = if (button.isSelected) {
                                        // The selected tab uses the primary text colour and the
                                        // others use the secondary one. Only the colour differs
                                        // from the theme's button style.
                                        SportsTheme.typography.button.copy(color = SportsTheme.colors.primaryTextColor)
                                    } else {
                                        SportsTheme.typography.button.copy(
                                            color = SportsTheme.colors.secondaryTextColor
                                        )
                                    }
                                )
                            },
                            onClick = { button.actionBlock() },
                            enabled = viewModel.isLoading.not(),
                            selected = button.isSelected,
                            modifier = Modifier.height(SportsTheme.dimensions.buttonHeight),
                            selectedContentColor = Color.Unspecified,
                            unselectedContentColor = Color.Unspecified,
                        )
                    }
            }
        )
    }
}

@Composable
private fun TitleView(viewModel: SuccessStateViewModel) {
    VMDText(
        modifier = Modifier
            .loadingPlaceholder(viewModel.isLoading)
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
        viewModel = viewModel.performance,
        color = SportsTheme.colors.primaryTextColor,
        textAlign = TextAlign.Left,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        style = SportsTheme.typography.primary
    )
}

@Composable
private fun ParsView(viewModel: SuccessStateViewModel) {
    val pars = viewModel.pars.observeAsState()
    HiddenAsGone(pars.value) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            pars.value.elements.map { it as HoleStatsItemContent }.forEachIndexed { index, item ->
                val backgroundColor = if (index % 2 == 0) {
                    SportsTheme.colors.primaryBackgroundColor
                } else {
                    SportsTheme.colors.secondaryBackgroundColor
                }
                Row(
                    modifier = Modifier
                        .background(color = backgroundColor)
                        .padding(vertical = 10.dp, horizontal = 8.dp)
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weights split the row 25/50/25 across title, bar and value. The 8.dp
                    // gaps come out before the split.
                    Text(
                        modifier = Modifier
                            .weight(.25f)
                            .loadingPlaceholder(viewModel.isLoading),
                        text = item.title,
                        color = SportsTheme.colors.primaryTextColor,
                        textAlign = TextAlign.Left,
                        fontSize = 12.sp,
                        style = SportsTheme.typography.primary
                    )

                    Box(
                        modifier = Modifier
                            .weight(.5f)
                            .height(20.dp)
                            .hidden(item.percentage == 0f)
                    ) {
                        // Percentage is passed straight through as a fraction of the bar width.
                        // For example, 0.4 fills 40%.
                        AnimatedProgressBar(progress = item.percentage)
                    }

                    Text(
                        modifier = Modifier
                            .weight(.25f)
                            .loadingPlaceholder(viewModel.isLoading),
                        text = item.value,
                        color = SportsTheme.colors.primaryTextColor,
                        textAlign = TextAlign.Right,
                        fontSize = 12.sp,
                        style = SportsTheme.typography.alternateCondensedBold
                    )
                }
            }
        }
    }
}

@Composable
private fun HoleStatsView(viewModel: SuccessStateViewModel) {
    val holeStats = viewModel.holeStats.observeAsState()
    HiddenAsGone(holeStats.value) {
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            val items = holeStats.value.elements.map { it as HoleStatsItemContent }
            items.forEachIndexed { index, item ->
                if (index > 0) {
                    VerticalDivider(
                        modifier = Modifier.fillMaxHeight(),
                        thickness = 1.dp,
                        color = SportsTheme.colors.secondaryTextColor
                    )
                }

                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier.loadingPlaceholder(viewModel.isLoading),
                        text = item.title,
                        color = SportsTheme.colors.secondaryTextColor,
                        fontSize = 10.sp,
                        style = SportsTheme.typography.primary
                    )

                    Text(
                        modifier = Modifier.loadingPlaceholder(viewModel.isLoading),
                        text = item.value,
                        color = SportsTheme.colors.primaryTextColor,
                        fontSize = 16.sp,
                        style = SportsTheme.typography.alternateCondensedBold
                    )
                }
            }
        }
    }
}

@Composable
private fun FooterView(viewModel: SuccessStateViewModel) {
    HiddenAsGone(viewModel = viewModel.footer) {
        VMDText(
            modifier = Modifier
                .loadingPlaceholder(viewModel.isLoading)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            viewModel = viewModel.footer,
            color = SportsTheme.colors.primaryTextColor,
            textAlign = TextAlign.End,
            fontSize = 12.sp,
            style = SportsTheme.typography.primary
        )
    }
}

@Composable
private fun PickerView(viewModel: SuccessStateViewModel) {
    // The open/closed state lives only in this composable, not in the view model. It goes back to
    // closed whenever the picker leaves composition.
    val isExpanded = remember { mutableStateOf(false) }
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .clickable { isExpanded.open() },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    1.dp,
                    SportsTheme.colors.quaternaryBorderColor,
                    RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius)
                )
                .padding(vertical = 10.dp, horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VMDText(
                modifier = Modifier.loadingPlaceholder(viewModel.isLoading),
                viewModel = viewModel.categoryPickerValue,
                color = SportsTheme.colors.primaryTextColor,
                fontSize = 14.sp,
                style = SportsTheme.typography.primaryBold
            )

            // The icon turns upside down while the menu is open and animates back when it closes.
            val rotation by animateFloatAsState(
                targetValue = if (isExpanded.isOpen()) 180f else 0f,
                label = "rotation"
            )

            VMDImage(
                viewModel = viewModel.categoryPickerValueIcon,
                modifier = Modifier
                    .fillMaxHeight()
                    .rotate(rotation),
                colorFilter = ColorFilter.tint(SportsTheme.colors.tertiaryImageTintColor)
            )
        }

        VMDDropDownMenu(
            modifier = Modifier
                .background(SportsTheme.colors.secondaryBackgroundColor)
                .width(maxWidth),
            viewModel = viewModel.categoryPicker,
            expanded = isExpanded.isOpen(),
            onDismissRequest = { isExpanded.toggle() },
            content = { element, index ->
                VMDDropDownMenuItem(
                    modifier = Modifier
                        .background(SportsTheme.colors.secondaryBackgroundColor),
                    viewModel = viewModel.categoryPicker,
                    item = element,
                    index = index,
                    onClick = {
                        isExpanded.toggle()
                    }
                ) {
                    Text(text = element.content.text, color = SportsTheme.colors.primaryTextColor)
                }
            }
        )
    }
}

/**
 * This flips the flag. Callers use it only while the menu is open, which makes it a close.
 */
private fun MutableState<Boolean>.toggle() {
    value = value.not()
}

/**
 * Setting true again while already open changes nothing, so repeated taps are harmless.
 */
private fun MutableState<Boolean>.open() {
    value = true
}

private fun MutableState<Boolean>.isOpen(): Boolean {
    return value
}

@Composable
fun AnimatedProgressBar(
    progress: Float,
) {
    // Each new progress value animates from the last shown value over 500 ms. The bar grows or
    // shrinks rather than jumping.
    val progressAnimation by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(500, easing = FastOutSlowInEasing)
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
    ) {
        // The width has a floor of 1%, so a bar that is still visible never collapses to nothing.
        // For example, progress 0.004 is drawn at 0.01, and 0.6 is drawn at 0.6.
        Box(
            modifier = Modifier
                .background(color = SportsTheme.colors.brandRedColor)
                .fillMaxWidth(max(progressAnimation, 0.01f))
                .fillMaxHeight()
        )
    }
}
