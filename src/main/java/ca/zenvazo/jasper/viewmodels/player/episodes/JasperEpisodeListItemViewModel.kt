package ca.zenvazo.jasper.viewmodels.player.episodes

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * One row of the episode overlay list; requiresAuthentication decides whether authenticationIcon
 * applies to the row.
 */
interface JasperEpisodeListItemViewModel : ListItemViewModel {
    val contentName: LabelViewModel
    val contentDescription: LabelViewModel
    val duration: LabelViewModel
    val selectedIndicator: ViewModel
    val thumbnail: ImageViewModel
    val requiresAuthentication: Publisher<Boolean>
    val authenticationIcon: ImageViewModel
}
