package com.welredor.queryengine.state

import kotlin.jvm.JvmStatic

/**
 * Combines two CRDT states: append adds them, delta takes self relative to an earlier state, join
 * merges them.
 */
interface Munger {
    fun append(self: CRDTState, other: CRDTState): CRDTState

    fun delta(self: CRDTState, before: CRDTState): CRDTState

    fun join(self: CRDTState, other: CRDTState): CRDTState

    companion object {
        /**
         * Lets callers write Munger() to get the single shared MungerImpl.
         */
        @JvmStatic
        operator fun invoke(): Munger = MungerImpl
    }
}
