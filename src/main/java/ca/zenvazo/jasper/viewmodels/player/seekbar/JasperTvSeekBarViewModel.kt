package ca.zenvazo.jasper.viewmodels.player.seekbar

import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import ca.zenvazo.jasper.viewmodels.base.JasperTvSeekbarRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

/**
 * TV seek bar, driven by remote keys and focus rather than touch.
 */
interface JasperTvSeekBarViewModel : JasperSeekBarViewModel {

    val focusState: Publisher<JasperTvSeekbarFocusState>

    val androidTvShouldSetSeekbarAsButtonClass: Publisher<Boolean>

    val androidTvAccessibilityLabel: Publisher<String>

    val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint>

    /**
     * Key down and key up are exposed separately, so press and release can be handled apart.
     */
    val keyDownRemoteAction: JasperViewModelTvAction<JasperTvSeekbarRemoteAction>

    val keyUpRemoteAction: JasperViewModelTvAction<JasperTvSeekbarRemoteAction>

    /**
     * Text to announce for accessibility; null means nothing to announce.
     */
    val accessibilityAnnouncementPublisher: Publisher<String?>

    val webTvAriaLiveEnabled: Publisher<Boolean>

    val webTvAccessibilityRole: Publisher<String?>

    val tvProgress: Publisher<Long>

    val tvSeekBarTooltip: JasperTvSeekBarTooltipViewModel

    /**
     * Starts TV input monitoring; the subscriptions end with the given manager.
     */
    fun startMonitoring(playerCancellableManager: CancellableManager)

    fun onContainerFocusChanged(isFocused: Boolean)
}
