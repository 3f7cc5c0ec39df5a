package com.dralanor.trikot.streams.reactive

import org.reactivestreams.Publisher

/**
 * Runs block once for all subscribers that join while it runs; those joining later get its latest value.
 * Once it ended (or every subscriber left), the next subscriber runs block again.
 */
class SharedExecutionPublisher<T>(block: () -> Publisher<T>) : Publisher<T> by ColdPublisher({ block() }).shared()
