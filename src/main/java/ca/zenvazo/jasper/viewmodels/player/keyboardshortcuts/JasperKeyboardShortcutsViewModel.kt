package ca.zenvazo.jasper.viewmodels.player.keyboardshortcuts

import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Each property publishes the action a key should trigger; a null emission means the key currently
 * does nothing, so the view can ignore that key press.
 */
public interface JasperKeyboardShortcutsViewModel {
    public val cKeyAction: Publisher<ViewModelAction?>
    public val dKeyAction: Publisher<ViewModelAction?>
    public val downArrowAction: Publisher<ViewModelAction?>
    public val enterAction: Publisher<ViewModelAction?>
    public val escapeKeyAction: Publisher<ViewModelAction?>
    public val fKeyAction: Publisher<ViewModelAction?>
    public val leftArrowAction: Publisher<ViewModelAction?>
    public val mKeyAction: Publisher<ViewModelAction?>
    public val numKeyAction: Publisher<ViewModelAction?>
    public val rightArrowAction: Publisher<ViewModelAction?>
    public val spacebarAction: Publisher<ViewModelAction?>
    public val upArrowAction: Publisher<ViewModelAction?>
}
