package com.zenvazo.grandpool.ui.performers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.components.GPRoundButton
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.ui.modifiers.gpZebraBackground
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerItemViewModel
import com.zenvazo.grandpool.vmd.VMDNullableImage
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.zenvazo.grandpool.vmd.observeAsNullableState

/**
 * Draws one performer row; with isLoading true it shows placeholder shapes instead of real
 * content, even when no model is given.
 */
@Composable
fun GPPerformerCellView(
    modifier: Modifier = Modifier,
    model: GPPerformerItemViewModel? = null,
    index: Int = 0,
    isLoading: Boolean = false,
) {
    // A null model yields a null state, so every field below falls back to empty or hidden content
    // and the cell can still draw its loading placeholders.
    val observedModel = model.observeAsNullableState()

    // Hidden cells render nothing, except while loading
    if (!isLoading && observedModel?.isHidden == true) return

    // Modifier order matters: the zebra stripe and the exchanged tint are drawn before padding so
    // they fill the full row width, and alpha comes last so it fades the whole row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .gpZebraBackground(index = index, white = isLoading)
            .then(
                if (observedModel?.isExchanged == true) {
                    // Exchanged rows get a light primary tint on top of the zebra stripe, plus the
                    // 0.66 alpha below; both checks read the same flag, so they always appear
                    // together.
                    Modifier.background(GPTheme.colors.primary.copy(alpha = 0.15f))
                } else {
                    Modifier
                }
            )
            .padding(horizontal = dimensionResource(R.dimen.gp_content_horizontal_padding))
            .alpha(if (observedModel?.isExchanged == true) 0.66f else 1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The trade button is added only when the model offers one, so rows without it start
        // directly with the headshot.
        observedModel?.tradeButton?.let {
            GPRoundButton(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 8.dp),
                viewModel = it,
                enabledColor = GPTheme.colors.negativeRed,
                size = 24.dp,
            )
        }

        Box(
            modifier = Modifier.align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart
        ) {
            GPPerformerHeadshotView(
                model = observedModel?.performerHeadshot,
                isLoading = isLoading
            )
        }

        // Weight 1 lets the label column take all width left over after the fixed-width stat
        // columns, which keeps those columns lined up from row to row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp)
                .padding(vertical = 12.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title labels share one placeholder box, 144 by 32 dp, so while loading the two
            // lines appear as a single block.
            Column(
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .loadingPlaceholder(
                        isLoading = isLoading,
                        width = 144.dp,
                        height = 32.dp
                    )
            ) {
                VMDNullableText(
                    model = observedModel?.topLabel,
                    color = GPTheme.colors.onSurface,
                    style = GPTheme.typography.listTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                VMDNullableText(
                    model = observedModel?.mainLabel,
                    color = GPTheme.colors.onSurface,
                    style = GPTheme.typography.listTitleBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            VMDNullableText(
                modifier = Modifier.loadingPlaceholder(
                    isLoading = isLoading,
                    width = 34.dp,
                    height = 14.dp
                ),
                model = observedModel?.bottomLabel,
                color = GPTheme.colors.lightText,
                style = GPTheme.typography.listNormal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // Fixed 40 dp width keeps this stat column aligned across rows whatever the text length.
        VMDNullableText(
            modifier = Modifier
                .width(40.dp)
                .align(Alignment.CenterVertically)
                .loadingPlaceholder(
                    isLoading = isLoading,
                    width = 16.dp,
                    height = 12.dp
                ),
            model = observedModel?.firstStats,
            color = GPTheme.colors.onSurface,
            style = GPTheme.typography.listNormal,
            textAlign = TextAlign.Center,
        )

        // ConstraintLayout lets the distinction logo sit right above the centred second stat
        // without pushing the stat off centre.
        ConstraintLayout(
            modifier = Modifier
                .width(40.dp)
                .align(Alignment.CenterVertically)
                .loadingPlaceholder(
                    isLoading = isLoading,
                    width = 16.dp,
                    height = 12.dp
                ),
        ) {
            val (image, text) = createRefs()

            VMDNullableImage(
                modifier = Modifier.constrainAs(
                    ref = image,
                    constrainBlock = remember(text) {
                        // Remembered against text so the constraint lambda is rebuilt only when
                        // the reference changes.
                        BottomToTopCenteredConstraint(
                            reference = text,
                        )
                    }
                ),
                model = observedModel?.distinctionLogo,
            )

            VMDNullableText(
                modifier = Modifier.constrainAs(
                    ref = text,
                    constrainBlock = remember { CenterInParentConstraint }
                ),
                model = observedModel?.secondStats,
                color = GPTheme.colors.onSurface,
                style = GPTheme.typography.listNormal,
                textAlign = TextAlign.Center,
            )
         }

        // 48 dp width with 4 dp end padding leaves room for the larger total stat text.
        ConstraintLayout(
            modifier = Modifier
                .width(48.dp)
                .align(Alignment.CenterVertically)
                .padding(end = 4.dp)
                .loadingPlaceholder(
                    isLoading = isLoading,
                    width = 27.dp,
                    height = 12.dp
                )
        ) {
            val (image, text) = createRefs()
            VMDNullableImage(
                modifier = Modifier.constrainAs(
                    ref = image,
                    constrainBlock = remember(text) {
                        // The exchange image is anchored above the total text in the same way the
                        // logo sits above the second stat.
                        BottomToTopCenteredConstraintAlt(
                            reference = text
                        )
                    }
                ),
                model = observedModel?.exchangeImage,
                )
            VMDNullableText(
                modifier = Modifier.constrainAs(text, remember { CenterInParentConstraintAlt }),
                model = observedModel?.totalStats,
                color = GPTheme.colors.onSurface,
                style = GPTheme.typography.listBig,
                textAlign = TextAlign.Center,
            )
        }
    }
}
