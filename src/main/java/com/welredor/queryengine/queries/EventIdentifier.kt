package com.welredor.queryengine.queries

import kotlin.jvm.JvmInline

/**
 * Inline value class wraps a String so event ids can't be mixed up with other string ids, without
 * a wrapper allocation where not boxed.
 */
@JvmInline
value class EventIdentifier(val value: String)
