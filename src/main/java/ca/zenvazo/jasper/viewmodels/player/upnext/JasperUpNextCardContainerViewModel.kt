package ca.zenvazo.jasper.viewmodels.player.upnext

import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Container for the up next card, exposing accessibility role and Android TV hint as streams.
 */
interface JasperUpNextCardContainerViewModel : ViewModel {
    val accessibilityRole: Publisher<String>
    val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint>
}
