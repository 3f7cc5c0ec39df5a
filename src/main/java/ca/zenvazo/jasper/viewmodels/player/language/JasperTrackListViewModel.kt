package ca.zenvazo.jasper.viewmodels.player.language

import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * View model for the audio and text track lists.
 */
public interface JasperTrackListViewModel : ViewModel {
    /**
     * One list for audio tracks and one for text tracks, sharing the option item model used by
     * settings.
     */
    public val audioTracksList: ListViewModel<JasperOptionListItemViewModel>
    public val textTracksList: ListViewModel<JasperOptionListItemViewModel>
}
