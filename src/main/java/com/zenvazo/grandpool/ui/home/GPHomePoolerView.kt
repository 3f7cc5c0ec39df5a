package com.zenvazo.grandpool.ui.home

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource

import com.zenvazo.grandpool.R
import com.zenvazo.grandpool.extensions.toComposeColor
import com.zenvazo.grandpool.resource.GPFonts
import com.zenvazo.grandpool.resource.GPTheme
import com.zenvazo.grandpool.ui.modifiers.gpProfileImageGradient
import com.zenvazo.grandpool.ui.modifiers.loadingPlaceholder
import com.zenvazo.grandpool.viewmodel.home.GPHomePoolerViewModel
import com.zenvazo.grandpool.viewmodel.home.GPPoolerPointsViewModel
import com.zenvazo.grandpool.vmd.observeAsNullableState
import com.zenvazo.grandpool.vmd.VMDNullableText
import com.zenvazo.grandpool.vmd.VMDRow
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDText

import kotlinx.coroutines.delay

@Composable
internal fun GPHomePoolerView(
    modifier: Modifier = Modifier,
    poolerViewModel: GPHomePoolerViewModel,
    isLoading: Boolean = false,
    isSelected: Boolean = false,
) {
    val homeViewModel by poolerViewModel.observeAsState()
    val personViewModel by homeViewModel.personViewModel.observeAsState()

    // Hidden poolers drop out of the layout entirely, not just visually. While loading, this check
    // is skipped so the placeholder layout always shows; only an explicit true hides, so a null
    // isHidden still renders.
    if (!isLoading && homeViewModel.isHidden == true) {
        return
    }

    GPTheme.run {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 72 dp avatar circle shows thumbnail text, not an image, centred over the
            // gradient. The circle-shaped placeholder keeps its outline while loading.
            Box(
                modifier = Modifier
                    .size(size = 72.dp)
                    .align(Alignment.CenterHorizontally)
                    .gpProfileImageGradient(colors.primary)
                    .loadingPlaceholder(
                        isLoading = isLoading,
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                VMDNullableText(
                    modifier = Modifier.align(Alignment.Center),
                    model = personViewModel.thumbnail,
                    color = colors.onPrimary,
                    style = TextStyle(
                        fontFamily = GPFonts.alternate,
                        fontWeight = FontWeight.Normal,
                        fontSize = 28.sp,
                    ),
                )
            }

            VMDText(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.gp_content_horizontal_padding),
                        vertical = dimensionResource(id = R.dimen.gp_spacing_large),
                    )
                    .loadingPlaceholder(isLoading = isLoading, width = 282.dp, height = 27.dp),
                viewModel = personViewModel.name,
                color = colors.onDarkBackground,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = GPFonts.alternate,
                    fontWeight = FontWeight.Bold,
                    fontSize = 24.sp,
                ),
            )

            Column(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.gp_spacing_medium))
                    .loadingPlaceholder(isLoading = isLoading, width = 120.dp, height = 26.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The ranking texts compose only once loading ends. During loading the Column is
                // empty apart from its 120x26 dp placeholder, so rank data is never read while
                // isLoading is true.
                if (isLoading.not()) {
                    VMDText(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        viewModel = homeViewModel.ranking,
                        color = colors.onDarkBackground,
                        style = TextStyle(
                            fontFamily = FontFamily.Default,
                            fontWeight = FontWeight.Normal,
                            fontSize = rankTextSize,
                        ),
                    )
                    Row(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        VMDText(
                            viewModel = homeViewModel.currentRank,
                            color = colors.onDarkBackground,
                            style = TextStyle(
                                fontFamily = FontFamily.Default,
                                fontWeight = FontWeight.Bold,
                                fontSize = rankTextSize,
                            ),
                        )
                        VMDText(
                            viewModel = homeViewModel.totalRank,
                            color = colors.onDarkBackground,
                            style = TextStyle(
                                fontFamily = FontFamily.Default,
                                fontWeight = FontWeight.Normal,
                                fontSize = rankTextSize,
                            ),
                        )
                        VMDText(
                            viewModel = homeViewModel.changingRank,
                            color = homeViewModel.changingRank.color.toComposeColor(),
                            style = TextStyle(
                                fontFamily = FontFamily.Default,
                                fontWeight = FontWeight.Bold,
                                fontSize = rankTextSize,
                            ),
                        )
                        VMDImage(
                            viewModel = homeViewModel.changingRankImage,
                            modifier = Modifier
                                .height(12.dp)
                                .padding(start = 2.dp, top = 3.dp),
                        )
                    }
                }
            }

            VMDRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(unbounded = true)
                    .padding(
                        top = dimensionResource(id = R.dimen.gp_spacing_large),
                        bottom = dimensionResource(id = R.dimen.gp_spacing_huge),
                    ),
                viewModel = homeViewModel.points,
                horizontalArrangement = Arrangement.SpaceEvenly,
                isSingleContent = isLoading,
                singleContent = {},
            ) { model ->
                PoolerPointItem(
                    model = model,
                    isSelected = isSelected,
                )
            }
        }
    }
}

@Composable
private fun PoolerPointCircle(
    modifier: Modifier = Modifier,
    rotation: Float,
    alpha: Float,
) {
    GPTheme.run {
        // The colour stops sit at 25%, 50% and 75% along the default diagonal of the drawing area.
        // Below 25% the first colour holds solid, and above 75% the last one does.
        val brush = Brush.linearGradient(
            0.25f to colors.poolerGradient1,
            0.5f to colors.poolerGradient2,
            0.75f to colors.poolerGradient3,
        )
        val density = LocalDensity.current
        // The stroke width is turned from dp to pixels with the current density, so the ring is 3
        // dp thick on every screen. drawCircle with no radius uses half the shorter side, so half
        // the stroke spills past the canvas edge.
        val stroke = Stroke(width = with(density) { 3.dp.toPx() })
        // Rotation is applied to the canvas only. The gradient turns with it while the text in the
        // sibling Column stays upright.
        Canvas(modifier = modifier.rotate(rotation)) {
            drawCircle(
                brush = brush,
                alpha = alpha,
                style = stroke,
            )
        }
    }
}

@Composable
private fun PoolerPointItem(
    modifier: Modifier = Modifier,
    model: GPPoolerPointsViewModel,
    isLoading: Boolean = false,
    isSelected: Boolean = false,
) {
    // The state value can be null, so every field read below goes through a safe call. A null
    // model leaves each nullable text with a null model.
    val poolerPoint = model.observeAsNullableState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val animationLabel = "PoolerPointCircle"
        // One transition on isSelected drives rotation, alpha and scale. All three switch on the
        // same frame even though their specs finish at different times.
        val transition = updateTransition(isSelected, label = animationLabel)

        val circleRotation by transition.animateFloat(
            label = "CircleRotation",
            transitionSpec = {
                tween(
                    durationMillis = 1000,
                    easing = FastOutSlowInEasing,
                )
            },
        ) {
            // Selected rests at -45° and unselected at 315°, a full 360° apart, so the ring always
            // shows at the same angle at rest. Toggling spins it one whole turn over 1000 ms,
            // backward when selecting and forward when deselecting.
            if (it) -45f else 315f
        }

        val circleAlpha by transition.animateFloat(
            label = "PointItemAlpha",
            transitionSpec = {
                tween(
                    durationMillis = 300,
                    easing = FastOutSlowInEasing,
                )
            },
        ) {
            // The same alpha fades both the ring and the value/unit text, so they appear and
            // vanish together. The title below the circle ignores it and stays visible either way.
            if (it) 1f else 0f
        }

        val circleScale by transition.animateFloat(
            label = "PointItemScale",
            transitionSpec = {
                spring(
                    dampingRatio = 0.7f,
                    stiffness = 400f,
                )
            },
        ) {
            // Unselected items stay at 1.2x scale with alpha 0, so selecting shrinks them to 1x
            // while they fade in. The spring's 0.7 damping lets the scale overshoot a little
            // before it settles.
            if (it) 1f else 1.2f
        }

        GPTheme.run {
            // The scale is applied before the placeholder. The 40x40 dp placeholder is drawn
            // inside the scaled layer, so it grows to 1.2x along with the circle when not
            // selected.
            Box(
                modifier = Modifier
                    .size(size = 68.dp)
                    .scale(circleScale)
                    .loadingPlaceholder(
                        isLoading = isLoading,
                        width = 40.dp,
                        height = 40.dp,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                PoolerPointCircle(
                    modifier = Modifier.fillMaxSize(),
                    rotation = circleRotation,
                    alpha = circleAlpha,
                )

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(circleAlpha)
                        .loadingPlaceholder(
                            isLoading = isLoading,
                            width = 40.dp,
                            height = 40.dp,
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    VMDNullableText(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        model = poolerPoint?.value,
                        color = colors.onDarkBackground,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontFamily = FontFamily.SansSerif,
                            fontWeight = FontWeight.Bold,
                            fontSize = 18.sp,
                        ),
                    )
                    VMDNullableText(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        model = poolerPoint?.unit,
                        color = colors.onDarkBackground,
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontFamily = FontFamily.SansSerif,
                            fontWeight = FontWeight.Medium,
                            fontSize = 13.sp,
                        ),
                    )
                }
            }

            VMDNullableText(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = dimensionResource(id = R.dimen.gp_spacing_large))
                    .padding(horizontal = 8.dp)
                    .loadingPlaceholder(
                        isLoading = isLoading,
                        width = 64.dp,
                        height = 16.dp,
                    ),
                model = poolerPoint?.title,
                color = colors.onDarkBackground,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontFamily = FontFamily.SansSerif,
                    fontWeight = FontWeight.Bold,
                    fontSize = 12.sp,
                ),
            )
        }
    }
}

@Composable
fun rememberDelayedEnterTransition(delayMillis: Long = 500L): Boolean {
    // Track whether the animation should become true
    var hasDelayed by remember { mutableStateOf(false) }

    // Keyed on Unit, so the delay runs once per entry into composition; recomposition never
    // restarts it. If the caller leaves composition before the delay ends, the coroutine is
    // cancelled and the flag stays false.
    LaunchedEffect(key1 = Unit) {
        // Wait for the specified delay
        delay(timeMillis = delayMillis)
        // After delay, set the animation state to true
        hasDelayed = true
    }

    return hasDelayed
}

/**
 * Shared by every part of the rank line, so ranking, current, total and change text stay the same
 * size.
 */
private val rankTextSize = 11.sp
