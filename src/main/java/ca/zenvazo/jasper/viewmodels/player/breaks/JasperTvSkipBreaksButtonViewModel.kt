package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.viewmodels.base.AndroidTvViewModelAccessibilityHint

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * Skip-break button state for TV; the hint and role feed platform accessibility services.
 */
interface JasperTvSkipBreaksButtonViewModel : ViewModel {
    val label: LabelViewModel
    val androidTvAccessibilityHint: Publisher<AndroidTvViewModelAccessibilityHint>
    val accessibilityRole: Publisher<String>
}
