package com.welredor.queryengine.queries

import kotlin.jvm.JvmInline

/**
 * The wrapped value is nullable, so a literal identifier may carry null rather than a string.
 */
@JvmInline
value class LiteralIdentifier(val value: String?)
