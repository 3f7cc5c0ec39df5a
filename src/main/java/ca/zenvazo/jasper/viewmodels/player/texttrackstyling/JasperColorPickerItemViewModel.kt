package ca.zenvazo.jasper.viewmodels.player.texttrackstyling

import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * One colour swatch; value identifies the choice and accessibilityLabel gives the spoken name.
 */
interface JasperColorPickerItemViewModel {
    val color: Color
    val value: String
    val accessibilityLabel: Publisher<String>
    val onSelection: ViewModelAction
}
