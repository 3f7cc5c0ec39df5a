package ca.talveno.mobile.android.advancedbetting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.AnimatedHiddenVisibility
import ca.talveno.mobile.android.common.composable.FontSizeRange
import ca.talveno.mobile.android.common.composable.VMDAutosizeText
import ca.talveno.mobile.android.common.composable.VMDButtonNoHidden
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.VMDRow
import ca.talveno.mobile.android.common.composable.fanduelFilledColors
import ca.talveno.mobile.android.common.compose.alternate
import ca.talveno.mobile.android.common.compose.alternateCondensed
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.Gray750
import ca.talveno.mobile.android.ui.SportsTheme
import ca.talveno.mobile.android.ui.SportsTheme.colors

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextImageContent
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTextStyle
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.content.AdvancedBettingWidgetContentViewModel
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyColumn
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDLazyRow

@Composable
fun AdvancedBettingView(advancedBettingWidgetContentViewModel: AdvancedBettingWidgetContentViewModel) {
    // Observing the view model as state means any change to the state view model recomposes and
    // can switch branches.
    val contentViewModel = advancedBettingWidgetContentViewModel.observeAsState()
    SportsTheme {
        // Success is checked before error and error before pending, so a success result always
        // wins. If all three are null, no branch matches and the widget draws nothing.
        when (val state = contentViewModel.value.stateViewModel.success ?: contentViewModel.value.stateViewModel.error ?: contentViewModel.value.stateViewModel.pending) {
            is AdvancedBettingWidgetContentViewModel.SuccessStateViewModel -> {
                SuccessAndPending(model = state)
            }
            is GenericErrorViewModel -> {}
            is AdvancedBettingWidgetContentViewModel.SuccessStateViewModel -> {
                SuccessAndPending(model = state)
            }
        }
    }
}

@Composable
private fun SuccessAndPending(model: AdvancedBettingWidgetContentViewModel.SuccessStateViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.primaryBackgroundColor)
            .heightIn(min = 0.dp, max = 600.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BettingCategoryButtons(model = model)
        BettingSlipRows(model = model)
        CallToActionButtons(model = model)
    }
}

@Composable
private fun CallToActionButtons(model: AdvancedBettingWidgetContentViewModel.SuccessStateViewModel) {
    // All three call-to-action buttons share one Box aligned to TopEnd. If more than one of them
    // is visible at a time, they draw on top of each other rather than stacking.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
        AnimatedHiddenVisibility(viewModel = model.seeMoreOdds) {
            VMDButtonNoHidden(
                modifier = Modifier.padding(top = 20.dp),
                viewModel = model.seeMoreOdds,
            ) { viewModel ->
                Row(
                    modifier = Modifier
                        .padding(ButtonDefaults.ContentPadding)
                        .loadingPlaceholder(model.isLoading()),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    Text(
                        text = viewModel.text,
                        color = colors.primaryTextColor,
                        fontSize = 12.sp,
                        fontFamily = alternateCondensed,
                        textDecoration = TextDecoration.Underline,
                    )
                    VMDImage(
                        viewModel = viewModel.image,
                        modifier = Modifier.height(9.dp),
                    )
                }
            }
        }
        AnimatedHiddenVisibility(viewModel = model.addToBettingSlip) {
            SportsVMDFilledButton(
                modifier = Modifier.padding(top = 20.dp),
                viewModel = model.addToBettingSlip,
                colors = fanduelFilledColors(),
            ) { content ->
                Text(text = content.text)
            }
        }
        AnimatedHiddenVisibility(viewModel = model.openBettingSlip) {
            SportsVMDFilledButton(
                modifier = Modifier.padding(top = 20.dp),
                viewModel = model.openBettingSlip,
                colors = fanduelFilledColors(),
            ) { content ->
                Text(text = content.text)
            }
        }
    }
}

@Composable
private fun BettingSlipRows(model: AdvancedBettingWidgetContentViewModel.SuccessStateViewModel) {
    VMDLazyColumn(
        modifier = Modifier.fillMaxWidth(),
        viewModel = model.bettingSlipRowList,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) { row ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Row(
                modifier = row.actionBlock?.let { action ->
                    Modifier.clickable {
                        action()
                    }
                } ?: Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                VMDImage(
                    viewModel = row.logo,
                    modifier = Modifier
                        .size(valueWithWidthThresholds(360.dp to 40.dp, 0.dp to 30.dp))
                        .loadingPlaceholder(model.isLoading()),
                )
                // The width is fixed at 46dp and the horizontal padding takes 8dp on each side,
                // which leaves about 30dp for the name. The autosize text has to shrink a long
                // name into one line.
                VMDAutosizeText(
                    model = row.name,
                    fontSizeRange = FontSizeRange(14.sp),
                    modifier = Modifier
                        .width(46.dp)
                        .padding(horizontal = 8.dp)
                        .loadingPlaceholder(model.isLoading()),
                    color = colors.primaryTextColor,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                )
            }
            // weight(1f) gives the tiles whatever width is left after the logo and the name.
            // spacedBy with Alignment.End pushes the tiles to the right edge, with 8dp between
            // them.
            VMDRow(
                viewModel = row.bettingSlipList,
                horizontal = Arrangement.spacedBy(8.dp, Alignment.End),
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .weight(1f),
            ) { bettingSlipModel ->
                AdvancedBettingTile(
                    viewModel = bettingSlipModel,
                    enabled = model.isLoading(),
                    modifier = Modifier.fillMaxHeight(),
                )
            }
        }
    }
}

@Composable
private fun BettingCategoryButtons(model: AdvancedBettingWidgetContentViewModel.SuccessStateViewModel) {
    // The 24dp bottom padding separates the category strip from the slip rows. The strip scrolls
    // sideways when the categories are wider than the screen.
    VMDLazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
        viewModel = model.bettingCategories,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) { buttonViewModel ->
        CategoryButton(viewModel = buttonViewModel, model.isLoading())
    }
}

@Composable
private fun CategoryButton(
    viewModel: SportsIdentifiableButtonViewModel<VMDStylizedTextImageContent<BettingTextStyle>>,
    loading: Boolean,
) {
    val buttonViewModel = viewModel.observeAsState()
    // This is an unchecked cast. Any other content type on a category button throws at composition
    // instead of falling back.
    val content = buttonViewModel.value.content as VMDStylizedTextImageContent<*>
    val isFeatured = content.style == BettingTextStyle.FEATURED
    // The border colour comes from the selection state. A featured button that is selected gets
    // null here, so no BorderStroke is drawn and only its filled background marks it.
    val color = if (buttonViewModel.value.isSelected) {
        if (isFeatured) {
            null
        } else {
            colors.secondaryBorderColor
        }
    } else {
        colors.primaryBorderColor
    }

    SportsVMDFilledButton(
        modifier = Modifier.loadingPlaceholder(loading),
        viewModel = buttonViewModel.value,
        colors = buttonColors(isFeatured, buttonViewModel.value.isSelected),
        stroke = color?.let { BorderStroke(1.dp, it) },
        values = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
    ) { categoryContent ->
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top,
        ) {
            if (isFeatured) {
                VMDImage(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(end = 4.dp),
                    viewModel = (buttonViewModel.value.content as VMDStylizedTextImageContent<*>).image,
                    colorFilter = ColorFilter.tint(
                        if (buttonViewModel.value.isSelected) {
                            colors.quaternaryTextColor
                        } else {
                            colors.brandRedColor
                        },
                    ),
                )
            }
            Text(
                text = categoryContent.text,
                modifier = Modifier,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = alternate,
                lineHeight = 18.sp,
            )
        }
    }
}

@Composable
private fun buttonColors(isFeatured: Boolean, isSelected: Boolean): ButtonColors {
    // The background colour is picked from the flags. Featured and selected gives
    // brandRedTextColor, selected alone gives primaryButtonColor, and an unselected button gives
    // secondaryBackgroundColor whether featured or not.
    val backgroundColor = when {
        isFeatured && isSelected ->
            colors.brandRedTextColor
        isSelected ->
            colors.primaryButtonColor
        else ->
            colors.secondaryBackgroundColor
    }

    // The order of these cases matters. The featured and selected case must come before the plain
    // featured case, or a selected featured button would get red text on a red background.
    val contentColor = when {
        isFeatured && isSelected ->
            colors.quaternaryTextColor
        isFeatured ->
            colors.brandRedTextColor
        // When no earlier case matches, the button is selected and not featured, so it falls
        // through to Gray750.
        !isFeatured && !isSelected ->
            colors.primaryTextColor
        else ->
            Color.Gray750()
    }

    return ButtonDefaults.buttonColors(
        contentColor = contentColor,
        containerColor = backgroundColor,
    )
}

@Preview
@Composable
fun PreviewAdvancedBettingView() {
    SportsPreview {
        // This preview renders with a fake view model, so it shows whatever state that fake
        // exposes.
        AdvancedBettingView(
            advancedBettingWidgetContentViewModel = createAdvancedBetting(),
        )
    }
}
