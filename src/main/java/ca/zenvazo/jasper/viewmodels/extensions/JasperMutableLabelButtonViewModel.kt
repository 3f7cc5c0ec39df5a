package ca.zenvazo.jasper.viewmodels.extensions

import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * Mutable implementation whose properties all start with fixed defaults: empty text, enabled, not
 * selected, centered image, empty state selectors.
 */
class JasperMutableLabelButtonViewModel :
    MutableViewModel(),
    JasperLabelButtonViewModel {
    /**
     * Null means no rich text is set, so views fall back to the plain text publisher.
     */
    override var richText: Publisher<RichText>? = null

    override var text: Publisher<String> = PropertyFactory.create("")

    override var textColor: Publisher<StateSelector<Color>> = PropertyFactory.create(StateSelector())

    var backgroundImageResource: Publisher<StateSelector<TrikotImageResource>> = PropertyFactory.create(StateSelector())

    /**
     * Starts enabled, so the button accepts taps until a caller replaces this publisher.
     */
    override var enabled: Publisher<Boolean> = PropertyFactory.create(true)

    /**
     * Image alignment defaults to centered when no alignment is assigned.
     */
    override var imageAlignment: Publisher<Alignment> = PropertyFactory.create(Alignment.CENTER)

    override var imageResource: Publisher<StateSelector<TrikotImageResource>> = PropertyFactory.create(StateSelector())

    override var selected: Publisher<Boolean> = PropertyFactory.create(false)

    override var tintColor: Publisher<StateSelector<Color>> = PropertyFactory.create(StateSelector())
}
