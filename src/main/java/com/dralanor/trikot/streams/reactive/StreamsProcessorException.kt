package com.dralanor.trikot.streams.reactive

/** Thrown from an operator's block to end the stream with this error instead of crashing. */
open class StreamsProcessorException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
