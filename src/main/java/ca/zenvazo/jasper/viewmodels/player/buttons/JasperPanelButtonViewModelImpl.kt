package ca.zenvazo.jasper.viewmodels.player.buttons

import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import org.reactivestreams.Publisher

/**
 * Every publisher defaults to Publishers.never(), which emits nothing until a caller assigns a
 * real stream.
 */
open class JasperPanelButtonViewModelImpl(comparableId: String) : JasperPanelButtonViewModel, MutableButtonViewModel() {
    /**
     * Declared var so the id can be reassigned after construction; it starts as the constructor
     * argument.
     */
    override var comparableId: String = comparableId

    /**
     * Until replaced, observers of accessibilityExpanded, accessibilityRole and type never receive
     * a value, not even null.
     */
    override var accessibilityExpanded: Publisher<Boolean?> = Publishers.never()
    override var accessibilityRole: Publisher<String?> = Publishers.never()
    override var type: Publisher<JasperTvButtonType?> = Publishers.never()
}
