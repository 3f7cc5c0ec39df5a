package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.JasperInternalAPI
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModel
import ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModel

import com.dralanor.trikot.streams.reactive.BehaviorSubject

/**
 * Holds the current cast view models as subjects; a null value means no such view model is shown.
 */
@JasperInternalAPI
interface JasperCastViewModelListener {
    val miniRemoteViewModel: BehaviorSubject<JasperCastMiniMediaControlsViewModel?>
    val remoteViewModel: BehaviorSubject<JasperCastRemoteViewModel?>
}
