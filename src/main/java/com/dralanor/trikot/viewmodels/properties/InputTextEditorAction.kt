package com.dralanor.trikot.viewmodels.properties

/**
 * Runs when the keyboard's action key is pressed; returns whether it handled the key.
 */
class InputTextEditorAction(val action: () -> Boolean) {
    /**
     * Runs the block again on each call and returns its result as is.
     */
    fun execute(): Boolean = action()
}
