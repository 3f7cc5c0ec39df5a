package com.welredor.queryengine.queries

/**
 * Pairs an expression with an index so the same expression can be identified by its position.
 */
class SubexpressionIdentifier(val expr: Any, val index: Int)
