package ca.zenvazo.jasper.viewmodels.player.buttons

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * Represents a manageable ViewModel for a button positioned in any TvPanel within the apps.
 */
interface JasperPanelButtonViewModel : ButtonViewModel, ListItemViewModel {
    /**
     * Mutable object containing true if the plusmenu is expanded for accessibility.
     */
    val accessibilityExpanded: Publisher<Boolean?>

    /**
     * Mutable object containing plusmenu role for accessibility.
     */
    val accessibilityRole: Publisher<String?>

    /**
     * Mutable object containing the current [JasperTvButtonType].
     */
    val type: Publisher<JasperTvButtonType?>
}
