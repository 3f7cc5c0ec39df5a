package ca.zenvazo.jasper.viewmodels.base

/**
 * Wraps a callback so it can be passed around and run later with a context of type T.
 */
open class JasperViewModelAction<T>(private var action: (actionContext: T) -> Unit) {
    open fun execute(actionContext: T) {
        action(actionContext)
    }
}
