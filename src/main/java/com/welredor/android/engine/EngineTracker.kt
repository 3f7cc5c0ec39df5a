package com.welredor.android.engine

/** Records each call made into the engine, with its arguments as JSON, for replay and debugging. */
fun interface EngineTracker {
    /**
     * arguments maps each argument name to its value as JSON text.
     */
    fun trackCall(function: String, arguments: Map<String, String>)
}
