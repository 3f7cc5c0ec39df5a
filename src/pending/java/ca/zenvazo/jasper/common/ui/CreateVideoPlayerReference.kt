package ca.zenvazo.jasper.common.ui

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration

/**
 * Function object wrapping a view so createVideoPlayer can be passed wherever a brand
 * configuration callback is expected.
 */
private class CreateVideoPlayerReference(
  private val view: JasperMobilePlayerView
) : (JasperBrandConfiguration) -> Unit {
  public override operator fun invoke(config: JasperBrandConfiguration) {
    view.createVideoPlayer(config)
  }
}
