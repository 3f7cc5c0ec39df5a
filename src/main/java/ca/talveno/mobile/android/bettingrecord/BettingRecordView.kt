package ca.talveno.mobile.android.bettingrecord

import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.common.composable.primaryTransparentColors
import ca.talveno.mobile.android.extensions.clearAndSetAccessibility
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.evtara.media.sdk.viewmodel.widgets.bettingrecord.BettingRecordColumnViewModel
import com.evtara.media.sdk.viewmodel.widgets.bettingrecord.BettingRecordValue
import com.evtara.media.sdk.viewmodel.widgets.bettingrecord.BettingRecordWidgetContentViewModel
import com.evtara.media.sdk.viewmodel.widgets.bettingrecord.BettingRecordWidgetContentViewModel.SuccessStateViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDButton

@Composable
fun BettingRecordView(bettingRecordWidgetViewModel: BettingRecordWidgetContentViewModel) {
    val state = bettingRecordWidgetViewModel.observeAsState()

    SportsTheme {
        // Tries success, then error, then pending. A pending value of another type falls through
        // the when and draws nothing, as does an error.
        val stateViewModel = state.unwrapWidgetModel().stateViewModel
        // Success first, then error, then pending
        when (val content = stateViewModel.success ?: stateViewModel.error ?: stateViewModel.pending) {
            is SuccessStateViewModel -> {
                // Only the success model is rendered; loading is shown inside it through isLoading
                // placeholders, not by a separate pending screen.
                SuccessAndPending(model = content)
            }
            is GenericErrorViewModel -> {}
        }
    }
}

@Composable
private fun SuccessAndPending(model: SuccessStateViewModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(SportsTheme.colors.primaryBackgroundColor)
    ) {
        // Observes the category list so the tabs recompose whenever selection or the set of
        // categories changes.
        model.bettingCategories.observeAsState().let { b ->
            val selectedIndex = b.value.elements.indexOfFirst { it.isSelected }
            TabRow(
                selectedTabIndex = selectedIndex,
                modifier = Modifier.fillMaxWidth(),
                containerColor = SportsTheme.colors.primaryBackgroundColor,
                indicator = { tabPositions: List<TabPosition> ->
                    with(TabRowDefaults) {
                        SecondaryIndicator(
                            Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                            height = 3.dp,
                            color = SportsTheme.colors.brandRedColor
                        )
                    }
                },
                divider = {}
            ) {
                b.value.elements.forEach { viewModel ->
                    val state = viewModel.observeAsState()
                    Tab(
                        selected = state.unwrapSportsButton().isSelected,
                        onClick = { state.unwrapSportsButton().actionBlock() },
                        text = { BettingRecordTabContent(model = model, state = state) },
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(32.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Equal weights split the row width evenly between the two columns after the 32dp gap;
            // true marks the first column as the home side.
            BettingColumn(model.firstColumn, true, model.isLoading, Modifier.weight(1f))
            BettingColumn(model.secondColumn, false, model.isLoading, Modifier.weight(1f))
        }
    }
}

@Composable
private fun BettingColumn(
    model: BettingRecordColumnViewModel,
    isFirstColumn: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    val state = model.observeAsState()
    // Records are observed separately from the column so list changes recompose without waiting on
    // the column model.
    val recordsState = state.unwrapColumn().records.observeAsState()

    Column(
        modifier = modifier.clearAndSetAccessibility(state.unwrapColumn().accessibilityViewData),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        TeamButton(
            team = state.unwrapColumn().team,
            isHomeTeam = isFirstColumn,
            isLoading = isLoading,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        recordsState.unwrapList().elements.forEach { itemViewModel ->
            key(itemViewModel.identifier) {
                RecordItem(itemViewModel, isLoading)
            }
        }
    }
}

@Composable
fun TeamButton(
    team: VMDButtonViewModel<VMDTextImageDescriptorPairContent>,
    isHomeTeam: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    VMDButton(
        viewModel = team,
        modifier = modifier,
        colors = primaryTransparentColors(),
    ) { content ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Team name goes before the logo for the second column and after it for the first, so
            // both names sit on the outer sides of the row.
            if (!isHomeTeam) {
                Text(
                    text = content.text,
                    textAlign = TextAlign.End,
                    modifier = Modifier.loadingPlaceholder(isLoading)
                )
            }
            VMDImage(
                content.image,
                modifier = Modifier
                    .size(32.dp)
                    .loadingPlaceholder(isLoading)
            )
            if (isHomeTeam) {
                Text(
                    text = content.text,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.loadingPlaceholder(isLoading)
                )
            }
        }
    }
}

@Composable
fun RecordItem(record: BettingRecordValue, isLoading: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = record.title,
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = SportsTheme.typography.primary,
            modifier = Modifier.loadingPlaceholder(isLoading)
        )
        Text(
            text = record.value,
            color = record.style.foregroundColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = SportsTheme.typography.primary,
            modifier = Modifier
                .fillMaxWidth()
                .background(record.style.backgroundColor(), shape = RoundedCornerShape(8.dp))
                .loadingPlaceholder(isLoading)
                .padding(4.dp)
        )
    }
}

@Composable
private fun BettingRecordValue.Style.foregroundColor(): Color {
    return when (this) {
        // Positive and negative values share one text color because their backgrounds already
        // differ (green and red).
        BettingRecordValue.Style.POSITIVE,
        BettingRecordValue.Style.NEGATIVE -> SportsTheme.colors.quaternaryTextColor

        // Neutral uses a separate text color to contrast with its tinted background.
        BettingRecordValue.Style.NEUTRAL -> SportsTheme.colors.quinaryTextColor
    }
}

@Composable
private fun BettingRecordValue.Style.backgroundColor(): Color {
    return when (this) {
        // Background color encodes the outcome: green for positive, red for negative, a neutral
        // tint otherwise.
        BettingRecordValue.Style.POSITIVE -> SportsTheme.colors.brandGreenColor
        BettingRecordValue.Style.NEGATIVE -> SportsTheme.colors.brandRedColor
        BettingRecordValue.Style.NEUTRAL -> SportsTheme.colors.senaryImageTintColor
    }
}

/**
 * The State type already guarantees this class, so the cast only unwraps the value and cannot fail
 * here.
 */
/**
 * A category tab's label: the category's text, bold once selected, under the loading placeholder
 * while the content stands in for the loading state.
 */
@Composable
private fun BettingRecordTabContent(model: SuccessStateViewModel, state: State<SportsIdentifiableButtonViewModel<*>>) {
    val button = state.unwrapSportsButton()
    Text(
        text = (button.content as? VMDTextContent)?.text.orEmpty(),
        modifier = Modifier.loadingPlaceholder(model.isLoading),
        color = SportsTheme.colors.primaryTextColor,
        fontSize = 14.sp,
        fontWeight = if (button.isSelected) FontWeight.Bold else FontWeight.Normal,
        style = SportsTheme.typography.primary
    )
}

private fun State<BettingRecordWidgetContentViewModel>.unwrapWidgetModel() = this.value
private fun State<BettingRecordColumnViewModel>.unwrapColumn() = this.value
private fun State<VMDListViewModel<BettingRecordValue>>.unwrapList() = this.value
private fun State<SportsIdentifiableButtonViewModel<*>>.unwrapSportsButton() = this.value
