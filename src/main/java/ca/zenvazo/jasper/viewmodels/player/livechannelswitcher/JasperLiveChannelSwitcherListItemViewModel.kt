package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * One row of the live channel switcher; the locked label and icon belong to channels the user is
 * not subscribed to.
 */
interface JasperLiveChannelSwitcherListItemViewModel : ListItemViewModel {
    val titleLabel: LabelViewModel
    val scheduleLabel: LabelViewModel
    val nowPlayingLabel: LabelViewModel
    val lockedChannelLabel: LabelViewModel
    val lockedChannelIcon: ImageViewModel
    val channelLabel: LabelViewModel
    val channelLogoImage: ImageViewModel
    val thumbnailImage: ImageViewModel

    /**
     * May emit null when no Android TV hint applies.
     */
    val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint?>
}
