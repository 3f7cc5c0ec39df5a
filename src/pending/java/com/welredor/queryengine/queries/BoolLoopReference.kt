package com.welredor.queryengine.queries

internal class BoolLoopReference(
    private val list: List<(Any?) -> Boolean>,
    private val combineAll: Boolean,
) : (Any?) -> Boolean {
    /**
     * Evaluation is handed to evaluateCombined, and combineAll selects how the results of the list
     * are joined.
     */
    override fun invoke(it: Any?): Boolean = com.welredor.queryengine.queries.Predicates.evaluateCombined(list, combineAll, it)
}
