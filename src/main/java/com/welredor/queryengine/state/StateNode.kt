package com.welredor.queryengine.state

import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

/**
 * Built only through invoke, which Java sees as the static method apply.
 */
data class StateNode private constructor(
    val commands: PrimitiveCommands?,
    val payload: StatePayload,
) {
    /**
     * Returns a copy of this node with a cleaned payload.
     */
    fun clean(): StateNode = StateNode(commands, payload.clean())

    /**
     * Empty exactly when the payload is empty; commands are not considered.
     */
    val isEmpty: Boolean
        get() = payload.isEmpty()

    companion object {
        @JvmStatic
        @JvmName("apply")
        operator fun invoke(cmds: PrimitiveCommands?, payload: StatePayload): StateNode =
            StateNode(cmds, payload)
    }
}

typealias Timestamp = Int
typealias NodeId = String
