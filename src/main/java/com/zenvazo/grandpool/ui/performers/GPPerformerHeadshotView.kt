package com.zenvazo.grandpool.ui.performers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.resource.grey75
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotType
import com.zenvazo.grandpool.viewmodel.performers.GPPerformerHeadshotViewModel
import com.zenvazo.grandpool.vmd.VMDNullableImage
import com.zenvazo.grandpool.vmd.observeAsNullableState

/**
 * Headshot of 66x56dp: rounded main image, circular secondary badge on the right, and an injury
 * badge bottom-left when injured.
 */
@Composable
fun GPPerformerHeadshotView(
    modifier: Modifier = Modifier,
    model: GPPerformerHeadshotViewModel?,
    isLoading: Boolean,
) {
    val viewModel = model.observeAsNullableState()
    // With a null view model both flags are false, so loading placeholders use the default
    // background and no injury border.
    val isInjured = viewModel?.headshotType == GPPerformerHeadshotType.INJURED
    val isRecommendation = viewModel?.headshotType == GPPerformerHeadshotType.RECOMMENDATION

    // Skipped only when not loading, so the skeleton still shows while data loads even if the
    // model would hide the headshot.
    if (!isLoading && viewModel?.isHidden == true) return

    Box(
        modifier.size(66.dp, 56.dp),
    ) {
        // While loading, placeholders are shown even without a view model
        if (isLoading || viewModel?.mainImage?.isHidden == false) {
            // Main image occupies the left 48 of the 66dp width; the secondary badge overlaps the
            // right edge, leaving an 18dp strip past the main box.
            Box(
                Modifier
                    .size(48.dp, 56.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        if (isRecommendation) {
                            Color.grey75
                        } else {
                            GPTheme.colors.headshotBackground
                        },
                    )
                    .then(
                        if (isInjured) {
                            Modifier.border(1.dp, GPTheme.colors.injuryColor, RoundedCornerShape(8.dp))
                        } else {
                            Modifier
                        },
                    )
                    .align(Alignment.CenterStart)
                    .loadingPlaceholder(isLoading),
            ) {
                if (!isLoading) {
                    VMDNullableImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(
                                if (viewModel?.secondaryImage?.isHidden == true) {
                                    Alignment.Center
                                } else {
                                    Alignment.BottomCenter
                                },
                            ),
                        model = viewModel?.mainImage,
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }

        // Same rule as the main image: shown while loading, or when the secondary image exists and
        // is not hidden; a null image hides it.
        if (isLoading || viewModel?.secondaryImage?.isHidden == false) {
            Box(
                Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(
                        if (isRecommendation) {
                            GPTheme.colors.white
                        } else {
                            GPTheme.colors.headshotBackground
                        },
                    )
                    .border(1.dp, GPTheme.colors.white, CircleShape)
                    .align(Alignment.CenterEnd)
                    .loadingPlaceholder(isLoading),
            ) {
                if (!isLoading) {
                    VMDNullableImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .run {
                                // Recommendation badges fill the whole circle on a white
                                // background; other badges get 4dp inset so the logo stays inside
                                // the border.
                                if (isRecommendation) {
                                    this
                                } else {
                                    padding(4.dp)
                                }
                            },
                        model = viewModel?.secondaryImage,
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }

        // injury logo
        if (isInjured) {
            // Only appears when the type is INJURED, so no placeholder circle is drawn for it
            // while loading without a view model.
            Box(
                Modifier
                    .size(18.dp)
                    .clip(CircleShape)
                    .border(1.dp, GPTheme.colors.injuryColor, CircleShape)
                    .background(GPTheme.colors.white)
                    .align(Alignment.BottomStart)
                    .loadingPlaceholder(isLoading),
            ) {
                if (!isLoading) {
                    VMDNullableImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.Center)
                            .padding(4.dp),
                        model = viewModel?.injuryLogo,
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}
