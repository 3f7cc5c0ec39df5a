package ca.zenvazo.jasper.common.ui

import ca.zenvazo.jasper.player.JasperPlayerViewDisplaySize

/**
 * Maps each display size to one handler call on the same binding. The when is exhaustive, so a new
 * enum value fails to compile until it is handled here.
 */
public fun JasperMobilePlayerView.applyPlayerViewDisplaySize(displaySize: JasperPlayerViewDisplaySize) {
  when (displaySize) {
    JasperPlayerViewDisplaySize.MINI -> with(JasperPlayerDisplayModeHandler) { binding.setMiniDisplayMode() }
    JasperPlayerViewDisplaySize.SMALL -> with(JasperPlayerDisplayModeHandler) { binding.setSmallDisplayMode() }
    JasperPlayerViewDisplaySize.MEDIUM -> with(JasperPlayerDisplayModeHandler) { binding.setMediumDisplayMode() }
    JasperPlayerViewDisplaySize.LARGE -> with(JasperPlayerDisplayModeHandler) { binding.setLargeDisplayMode() }
    JasperPlayerViewDisplaySize.XLARGE -> with(JasperPlayerDisplayModeHandler) { binding.setXLargeDisplayMode() }
  }
}
