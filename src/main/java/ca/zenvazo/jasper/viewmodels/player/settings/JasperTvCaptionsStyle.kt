package ca.zenvazo.jasper.viewmodels.player.settings

/**
 * Caption style choices, wrapped by JasperTvCaptionsSetting.Style.
 */
enum class JasperTvCaptionsStyle {
    BOX,
    SHADOW,
    OUTLINE
}
