package ca.zenvazo.jasper.viewmodels.base

/**
 * Wraps a callback so that TV input handling can be passed around as an object. The Boolean result
 * comes straight from the callback.
 */
public open class JasperViewModelTvAction<T>(private val action: (T) -> Boolean) {
    public open fun execute(actionContext: T): Boolean = action(actionContext)
}
