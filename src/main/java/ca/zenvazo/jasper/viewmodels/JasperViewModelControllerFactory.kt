package ca.zenvazo.jasper.viewmodels

import ca.zenvazo.jasper.viewmodels.cast.JasperCastEpisodesViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastInfoViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastLanguageViewModelController
import ca.zenvazo.jasper.viewmodels.cast.JasperCastRemoteViewModelController
import ca.zenvazo.jasper.viewmodels.cast.mini.JasperCastMiniMediaControlsViewModelController

/**
 * Each call builds a new cast controller; callers own the result and should not expect a shared
 * instance.
 */
interface JasperViewModelControllerFactory {
    fun createCastEpisodes(): JasperCastEpisodesViewModelController
    fun createCastInfoPanel(): JasperCastInfoViewModelController
    fun createCastLanguagePanel(): JasperCastLanguageViewModelController
    fun createCastMiniMediaControls(): JasperCastMiniMediaControlsViewModelController
    fun createCastRemote(): JasperCastRemoteViewModelController
}
