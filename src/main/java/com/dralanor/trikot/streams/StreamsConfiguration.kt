package com.dralanor.trikot.streams

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.OperationDispatchQueue
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue

/**
 * A process-wide setting; replacing it affects every publisher that reads it afterwards.
 */
object StreamsConfiguration {
    /** Where publishers run their blocking work. */
    var publisherExecutionDispatchQueue: TrikotDispatchQueue = OperationDispatchQueue()
}
