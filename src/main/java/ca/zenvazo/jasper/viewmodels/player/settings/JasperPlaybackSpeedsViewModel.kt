package ca.zenvazo.jasper.viewmodels.player.settings

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * speedOptions serves list layouts and speedOptionsTV the TV one; unavailableMessage covers the
 * case with no speeds.
 */
interface JasperPlaybackSpeedsViewModel : ViewModel, JasperSettingsSubMenuViewModel {
    val speedOptions: ListViewModel<JasperOptionListItemViewModel>
    val speedOptionsTV: Publisher<JasperPlaybackSpeedOptionsTV>
    val title: LabelViewModel
    val titleIcon: ImageViewModel
    val unavailableMessage: LabelViewModel
}
