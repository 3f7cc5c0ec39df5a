package ca.talveno.mobile.android.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Object to expose theme composition locals.
 */
object SportsTheme {
  /* The alpha value for the background color of the video information overlay */
  const val VIDEO_INFO_BACKGROUND_ALPHA = 0.6f

  val insets: SportsInsets
    @Composable
    @ReadOnlyComposable
    get() = LocalSportsInsets.current

  val colors: SportsColors
    @Composable
    @ReadOnlyComposable
    get() = LocalSportsColors.current

  /**
   * Backed by LocalSportsDimensionValues, whose name differs from the other locals.
   */
  val dimensions: SportsDimensions
    @Composable
    @ReadOnlyComposable
    get() = LocalSportsDimensionValues.current

  val typography: SportsTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalSportsTypography.current
}
