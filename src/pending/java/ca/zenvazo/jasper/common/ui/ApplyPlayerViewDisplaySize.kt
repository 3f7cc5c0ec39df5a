package ca.zenvazo.jasper.common.ui

import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize

/**
 * Maps each display size to one handler call on the same binding. The when is exhaustive, so a new
 * enum value fails to compile until it is handled here.
 */
public fun JasperMobilePlayerView.applyPlayerViewDisplaySize(displaySize: JasperPlayerViewDisplaySize) {
  when (displaySize) {
    JasperPlayerViewDisplaySize.MINI -> JasperPlayerDisplayModeHandler.setMiniDisplayMode(binding)
    JasperPlayerViewDisplaySize.SMALL -> JasperPlayerDisplayModeHandler.setSmallDisplayMode(binding)
    JasperPlayerViewDisplaySize.MEDIUM -> JasperPlayerDisplayModeHandler.setMediumDisplayMode(binding)
    JasperPlayerViewDisplaySize.LARGE -> JasperPlayerDisplayModeHandler.setLargeDisplayMode(binding)
    JasperPlayerViewDisplaySize.XLARGE -> JasperPlayerDisplayModeHandler.setXLargeDisplayMode(binding)
  }
}
