package ca.zenvazo.jasper.viewmodels.player.settings

/**
 * The possible values for the TV captions appearance options.
 */
sealed class JasperTvCaptionsSetting<T>(open val value: T) {

    /**
     * Narrows value to the size enum so callers get the concrete type without casting.
     */
    data class Size(override val value: JasperTvCaptionsSize) : JasperTvCaptionsSetting<JasperTvCaptionsSize>(value) {

        companion object {
            /**
             * Each getter builds a new Size on every read; equality still holds because Size is a
             * data class compared by value.
             */
            val xSmall get() = Size(JasperTvCaptionsSize.X_SMALL)
            val small get() = Size(JasperTvCaptionsSize.SMALL)
            val medium get() = Size(JasperTvCaptionsSize.MEDIUM)
            val large get() = Size(JasperTvCaptionsSize.LARGE)
            val xLarge get() = Size(JasperTvCaptionsSize.X_LARGE)
        }
    }

    data class Style(override val value: JasperTvCaptionsStyle) : JasperTvCaptionsSetting<JasperTvCaptionsStyle>(value) {

        companion object {
            /**
             * Like Size, these getters return fresh instances, so compare with == rather than
             * identity.
             */
            val shadow get() = Style(JasperTvCaptionsStyle.SHADOW)
            val box get() = Style(JasperTvCaptionsStyle.BOX)
            val outline get() = Style(JasperTvCaptionsStyle.OUTLINE)
        }
    }
}
