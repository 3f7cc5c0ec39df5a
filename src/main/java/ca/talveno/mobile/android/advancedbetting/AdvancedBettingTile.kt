package ca.talveno.mobile.android.advancedbetting

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.FontSizeRange
import ca.talveno.mobile.android.common.composable.AutosizeText
import ca.talveno.mobile.android.extensions.loadingPlaceholder
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.components.vmd.SportsIdentifiableButtonViewModel
import com.evtara.media.sdk.viewmodel.components.vmd.VMDStylizedTextPairContent
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BettingTileTextStyle
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage

@Composable
fun AdvancedBettingTile(
    viewModel: SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>>,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val shape = RoundedCornerShape(3.dp)
    // The tile is 56.dp wide when the available width is at least 360.dp, and 50.dp below that.
    val width = valueWithWidthThresholds(
        360.dp to 56.dp,
        0.dp to 50.dp
    )
    // The loading placeholder is shown while the tile is enabled, so enabling and the placeholder
    // move together.
    VMDButton(viewModel = viewModel, modifier = modifier.loadingPlaceholder(isLoading = enabled)) { content ->
        Column(
            modifier = Modifier
                .width(width)
                .heightIn(min = 40.dp)
                .fillMaxHeight()
                .clip(shape)
                .let {
                    // DEFAULT tiles get no border and no background, so only the text shows; the
                    // transparent DEFAULT colors in the getters below are never drawn here.
                    if (content.style != BettingTileTextStyle.DEFAULT) {
                        it.border(BorderStroke(1.dp, viewModel.borderStrokeColor), shape)
                    } else {
                        it
                    }
                }.let {
                    if (content.style != BettingTileTextStyle.DEFAULT) {
                        it.background(viewModel.backgroundColor)
                    } else {
                        it
                    }
                }
                .padding(horizontal = 4.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With maxLines = 1 the text shrinks from 16.sp down to no less than 12.sp to fit on
            // one line.
            AutosizeText(
                text = content.textPair.title,
                maxFontSize = 16.sp,
                fontSizeRange = FontSizeRange(min = 12.sp),
                color = viewModel.topTextColor,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            // An empty second text is left out entirely, so no blank line and no 2.dp gap take up
            // room.
            if (content.textPair.subTitle.isNotEmpty()) {
                AutosizeText(
                    text = content.textPair.subTitle,
                    maxFontSize = 16.sp,
                    fontSizeRange = FontSizeRange(min = 12.sp),
                    modifier = Modifier.padding(top = 2.dp),
                    color = viewModel.bottomTextColor,
                    maxLines = 1
                )
            }
        }
        // The badge is read from viewModel.content rather than the lambda's content, and it sits
        // in the button's own box, so it is aligned to the tile's bottom-end corner on top of the
        // Column.
        val imageVMD = viewModel.content.style.image
        VMDImage(imageVMD, modifier = Modifier
            .align(Alignment.BottomEnd)
            .size(12.dp)
            .background(viewModel.badgeBackgroundColor, shape = RoundedCornerShape(
                topStart = 3.dp, bottomEnd = 3.dp
            ))
            .padding(2.dp)
        )
    }
}

/**
 * Only SELECTABLE depends on isSelected; all result styles share one background.
 */
private val SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>>.backgroundColor: Color
    @Composable
    get() {
        return when (content.style) {
            BettingTileTextStyle.SELECTABLE -> {
                if (isSelected) {
                    SportsTheme.colors.quinaryButtonColor
                } else {
                    SportsTheme.colors.tertiaryBackgroundColor
                }
            }
            BettingTileTextStyle.DEFAULT -> {
                Color.Transparent
            }
            BettingTileTextStyle.WIN,
            BettingTileTextStyle.NOT_WINNING,
            BettingTileTextStyle.PUSH
            -> SportsTheme.colors.bettingPrimaryBackgroundColor
        }
    }

/**
 * The badge is visible only for WIN and PUSH; for the other styles it stays transparent while its
 * image is still drawn.
 */
private val SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>>.badgeBackgroundColor: Color
    @Composable
    get() {
        return when (content.style) {
            BettingTileTextStyle.SELECTABLE,
            BettingTileTextStyle.DEFAULT,
            BettingTileTextStyle.NOT_WINNING -> Color.Transparent
            BettingTileTextStyle.WIN -> SportsTheme.colors.brandGreenColor
            BettingTileTextStyle.PUSH -> SportsTheme.colors.bettingSecondaryBackgroundColor
        }
    }

/**
 * WIN uses the same green for its border as for its badge.
 */
private val SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>>.borderStrokeColor: Color
    @Composable
    get() {
        return when (content.style) {
            BettingTileTextStyle.SELECTABLE -> SportsTheme.colors.quinaryBorderColor
            BettingTileTextStyle.DEFAULT -> Color.Transparent
            BettingTileTextStyle.WIN -> SportsTheme.colors.brandGreenColor
            BettingTileTextStyle.NOT_WINNING,
            BettingTileTextStyle.PUSH
            -> SportsTheme.colors.tertiaryBorderColor
        }
    }

/**
 * Only SELECTABLE changes with selection; every other style uses secondaryTabColor.
 */
private val SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>>.bottomTextColor: Color
    @Composable
    get() {
        return when (content.style) {
            BettingTileTextStyle.SELECTABLE -> {
                if (isSelected) {
                    SportsTheme.colors.bettingSelectedTextColor
                } else {
                    SportsTheme.colors.bettingUnselectedTextColor
                }
            }
            else -> {
                SportsTheme.colors.secondaryTabColor
            }
        }
    }

/**
 * NOT_WINNING and PUSH use the dimmer secondaryTabColor for the top text, while WIN and DEFAULT
 * keep primaryTextColor.
 */
private val SportsIdentifiableButtonViewModel<VMDStylizedTextPairContent<BettingTileTextStyle>>.topTextColor: Color
    @Composable
    get() {
        return when (content.style) {
            BettingTileTextStyle.SELECTABLE -> {
                if (isSelected) {
                    SportsTheme.colors.bettingSelectedTextColor
                } else {
                    SportsTheme.colors.bettingUnselectedTextColor
                }
            }
            BettingTileTextStyle.DEFAULT,
            BettingTileTextStyle.WIN -> SportsTheme.colors.primaryTextColor
            BettingTileTextStyle.NOT_WINNING,
            BettingTileTextStyle.PUSH
            -> SportsTheme.colors.secondaryTabColor
        }
    }
