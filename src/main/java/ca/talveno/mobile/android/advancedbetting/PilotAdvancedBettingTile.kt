package ca.talveno.mobile.android.advancedbetting

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.AutosizeText
import ca.talveno.mobile.android.common.composable.FontSizeRange
import ca.talveno.mobile.android.extensions.applyIf
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTileTextStyle
import com.dralanor.compose.utils.valueWithWidthThresholds

@Composable
fun PilotAdvancedBettingTile(
    betItem: BetItem.Value,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val clipShape = RoundedCornerShape(3.dp)
    // Tile width steps with the available window width: 56.dp once it is at least 360.dp,
    // otherwise 50.dp, so a row of tiles still fits on narrow phones.
    val tileWidth = valueWithWidthThresholds(
        360.dp to 56.dp,
        0.dp to 50.dp,
    )
    // A disabled selection keeps the tile visible but makes it ignore taps.
    val shouldBeEnabled = betItem.isSelectionEnabled

    // The button's own colors are transparent with no content padding, so the visible tile is
    // drawn entirely by the inner Column; the button only supplies click handling and the disabled
    // state.
    Button(
        onClick = onClick,
        modifier = modifier
            .loadingPlaceholder(isLoading = isLoading)
            .padding(vertical = 6.dp),
        enabled = shouldBeEnabled,
        shape = RoundedCornerShape(SportsTheme.dimensions.buttonCornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(),
    ) {
        // Modifier order matters here: clip comes before border and background so both follow the
        // 3.dp rounded shape, and the inner padding comes after them so the colored area includes
        // the padding.
        Column(
            modifier = Modifier
                .width(tileWidth)
                .heightIn(min = 40.dp)
                .clip(clipShape)
                .applyIf(betItem.style != BettingTileTextStyle.DEFAULT) {
                    border(
                        border = BorderStroke(1.dp, borderStrokeColor(betItem)),
                        shape = clipShape,
                    )
                }
                .applyIf(betItem.style != BettingTileTextStyle.DEFAULT) {
                    background(color = backgroundColor(betItem))
                }
                .padding(horizontal = 4.dp, vertical = 5.dp)
                .loadingPlaceholder(isLoading),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Text shrinks down to 12.sp to stay on one line inside the fixed tile width.
            AutosizeText(
                text = betItem.first,
                fontSizeRange = FontSizeRange(min = 12.sp),
                color = topTextColor(betItem),
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp,
                maxLines = 1,
            )

            // The second line is omitted when empty, so single-value tiles stay vertically
            // centered within the 40.dp minimum height.
            if (betItem.second.isNotEmpty()) {
                AutosizeText(
                    text = betItem.second,
                    fontSizeRange = FontSizeRange(min = 12.sp),
                    modifier = Modifier.padding(top = 2.dp),
                    color = bottomTextColor(betItem),
                    lineHeight = 16.sp,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
private fun backgroundColor(value: BetItem.Value) = when (value.style) {
    BettingTileTextStyle.DEFAULT -> Color.Transparent
    BettingTileTextStyle.SELECTABLE -> {
        if (value.isSelected()) {
            SportsTheme.colors.quinaryButtonColor
        } else SportsTheme.colors.tertiaryBackgroundColor
    }
    BettingTileTextStyle.WIN,
    BettingTileTextStyle.NOT_WINNING,
    BettingTileTextStyle.PUSH,
    -> {
        SportsTheme.colors.bettingPrimaryBackgroundColor
    }
}

@Composable
private fun borderStrokeColor(value: BetItem.Value) = when (value.style) {
    BettingTileTextStyle.DEFAULT -> Color.Transparent
    BettingTileTextStyle.SELECTABLE -> SportsTheme.colors.quinaryBorderColor
    BettingTileTextStyle.WIN -> SportsTheme.colors.brandGreenColor
    BettingTileTextStyle.NOT_WINNING,
    BettingTileTextStyle.PUSH,
    -> {
        SportsTheme.colors.tertiaryBorderColor
    }
}

@Composable
private fun bottomTextColor(value: BetItem.Value) = when (value.style) {
    BettingTileTextStyle.SELECTABLE -> {
        if (value.isSelected()) {
            SportsTheme.colors.bettingSelectedTextColor
        } else SportsTheme.colors.bettingUnselectedTextColor
    }
    else -> SportsTheme.colors.secondaryTabColor
}

@Composable
private fun topTextColor(value: BetItem.Value) = when (value.style) {
    BettingTileTextStyle.DEFAULT, BettingTileTextStyle.WIN -> {
        SportsTheme.colors.primaryTextColor
    }
    BettingTileTextStyle.SELECTABLE -> {
        if (value.isSelected()) {
            SportsTheme.colors.bettingSelectedTextColor
        } else SportsTheme.colors.bettingUnselectedTextColor
    }
    BettingTileTextStyle.NOT_WINNING, BettingTileTextStyle.PUSH -> {
        SportsTheme.colors.secondaryTabColor
    }
}
