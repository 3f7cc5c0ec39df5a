package ca.zenvazo.jasper.viewmodels.player.language

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * View model for the language overlay.
 */
public interface JasperLanguageOverlayViewModel : ViewModel {
    /**
     * The icon shown beside the overlay title.
     */
    public val titleIcon: ImageViewModel
    public val overlayTitle: LabelViewModel
    public val closeButton: ButtonViewModel
    public val audioTitle: LabelViewModel
    public val textTrackTitle: LabelViewModel
    /**
     * Opens the closed captions styling modal.
     */
    public val textTrackStylingButton: ButtonViewModel
    public val trackListViewModel: JasperTrackListViewModel
}
