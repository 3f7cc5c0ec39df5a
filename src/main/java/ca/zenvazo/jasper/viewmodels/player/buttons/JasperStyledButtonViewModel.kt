package ca.zenvazo.jasper.viewmodels.player.buttons

import ca.zenvazo.jasper.JasperButtonStyles
import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Adds a fixed style to a plain button; the style is not a publisher and cannot change over time.
 */
interface JasperStyledButtonViewModel : ButtonViewModel {
    val style: JasperButtonStyles
}
