package com.dralanor.trikot.viewmodels.properties

/**
 * What a tap does. The binder passes the view (or another context) to [execute].
 */
open class ViewModelAction(val actionBlock: (Any?) -> Unit) {
    /**
     * With no argument, the block receives null.
     */
    fun execute(actionContext: Any? = null) = actionBlock(actionContext)

    companion object {
        /**
         * Does nothing; binders leave a view with this action unclickable.
         */
        val none = ViewModelAction {}
    }
}
