package ca.zenvazo.jasper.viewmodels.player.texttrackstyling.impl

import ca.zenvazo.jasper.viewmodels.player.texttrackstyling.JasperColorPickerItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * A swatch that runs the given callback when the user selects it.
 */
internal class ColorPickerItemViewModelImpl(
    override val color: Color,
    override val value: String,
    override val accessibilityLabel: Publisher<String>,
    onSelectedAction: () -> Unit
) : JasperColorPickerItemViewModel {
    /**
     * Wraps the callback so the view layer can trigger it as a standard action.
     */
    override val onSelection = ViewModelAction { onSelectedAction() }
}
