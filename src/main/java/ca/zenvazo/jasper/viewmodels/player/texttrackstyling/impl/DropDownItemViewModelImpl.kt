package ca.zenvazo.jasper.viewmodels.player.texttrackstyling.impl

import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.texttrackstyling.JasperDropDownItemViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * A dropdown entry showing displayName and calling back when picked.
 */
internal class DropDownItemViewModelImpl(
    val displayName: String,

    override val value: String,
    onSelectedAction: () -> Unit
): JasperDropDownItemViewModel {
    /**
     * The label text is fixed at construction; it does not follow language changes.
     */
    override val label: LabelViewModel = label {
        text = displayName.just()
    }
    override val onSelection = ViewModelAction { onSelectedAction() }
}
