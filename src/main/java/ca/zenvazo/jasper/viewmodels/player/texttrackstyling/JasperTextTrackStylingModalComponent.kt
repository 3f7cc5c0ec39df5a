package ca.zenvazo.jasper.viewmodels.player.texttrackstyling

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.texttrackstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.viewmodels.player.texttrackstyling.impl.TextTrackStylingModalViewModelImpl
import com.dralanor.trikot.kword.I18N

/**
 * Builds the styling modal view model; the callbacks let it close itself, apply a caption style
 * and reset the caption position.
 */
class JasperTextTrackStylingModalComponent(
    userSettingsUseCase: JasperUserSettingsUseCase,
    platform: JasperPlatform,
    closeTextTrackStylingModal: ((() -> Unit)?) -> Unit,
    setTextTrackStyle: ((JasperClosedCaptionsStyle) -> Unit),
    setTextTrackDefaultPosition: (String?) -> Unit,
    i18n: I18N
) {
    /**
     * Argument order differs from this constructor's: i18n comes second here.
     */
    internal val viewModel = TextTrackStylingModalViewModelImpl(
        userSettingsUseCase,
        i18n,
        platform,
        closeTextTrackStylingModal,
        setTextTrackStyle,
        setTextTrackDefaultPosition
    )
}
