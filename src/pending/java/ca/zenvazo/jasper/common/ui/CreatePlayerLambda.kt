package ca.zenvazo.jasper.common.ui

import androidx.lifecycle.LifecycleOwner

import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.api.capi.models.JasperCustomMetadata
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.player.JasperPlayerConfiguration

/**
 * Suspending wrapper that forwards every argument unchanged, in the same order, to createPlayer.
 * Null brand configurations, custom metadata, DRM level and error pass through as given, and
 * onPlayerSetUp is handed on without being called here.
 */
internal suspend fun JasperMobilePlayerView.runCreatePlayer(
  lifecycleOwner: LifecycleOwner,
  playerConfiguration: JasperPlayerConfiguration,
  drmPlayerConfiguration: JasperBrandConfiguration?,
  widevineL3BrandConfiguration: JasperBrandConfiguration?,
  analyticsData: JasperHostApplicationAnalyticsInformation,
  customMetadata: JasperCustomMetadata?,
  drmLevel: JasperDrmLevel?,
  muxEnabled: Boolean,
  error: Throwable?,
  onPlayerSetUp: () -> Unit
) {
  // Argument order must match createPlayer exactly; both brand configurations share a type, so
  // swapping them still compiles.
  createPlayer(lifecycleOwner, playerConfiguration, drmPlayerConfiguration,
      widevineL3BrandConfiguration, analyticsData, customMetadata, drmLevel, muxEnabled, error,
      onPlayerSetUp)
}
