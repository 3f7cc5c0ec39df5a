@file:JvmName("JasperBrandPlayerClosedCaptionsConfigurationKt")

package ca.zenvazo.jasper.api.config.models

// Values set in [other] take precedence over those of the receiver.
internal fun JasperBrandPlayerClosedCaptionsConfiguration?.mergeWith(
    other: JasperBrandPlayerClosedCaptionsConfiguration,
) =
    this.let { current ->
        current ?: return@let other

        // Each field falls back independently, so a null in other never erases a value from the
        // receiver; both null stays null.
        JasperBrandPlayerClosedCaptionsConfiguration(
            enabled = other.enabled ?: current.enabled,
            draggable = other.draggable ?: current.draggable,
            stylable = other.stylable ?: current.stylable,
            useSegmentedTextTracks = other.useSegmentedTextTracks ?: current.useSegmentedTextTracks,
            useWebVTTForVOD = other.useWebVTTForVOD ?: current.useWebVTTForVOD,
        )
    }
