package com.welredor.queryengine.state

import kotlin.jvm.JvmInline

/**
 * Commands can only be built inside this module, though any caller can read the list.
 */
@JvmInline
value class PrimitiveCommands internal constructor(val commands: List<PrimitiveOperation>) : List<PrimitiveOperation> by commands
