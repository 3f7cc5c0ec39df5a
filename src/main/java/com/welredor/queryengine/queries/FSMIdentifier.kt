package com.welredor.queryengine.queries

/**
 * Holds four parallel arrays with no size check, so callers must keep their lengths consistent
 * themselves.
 */
class FSMIdentifier(
        val sources: Array<CharArray>,
        val targets: Array<IntArray>,
        val suArray: IntArray,
        val teArray: BooleanArray
)
