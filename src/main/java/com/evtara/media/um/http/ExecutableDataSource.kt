package com.evtara.media.um.http

import com.dralanor.trikot.datasources.BaseDataSource
import com.dralanor.trikot.datasources.DataSource
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.streams.reactive.executable.BaseExecutablePublisher
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher

/**
 * Wraps a publisher-returning block in an ExecutablePublisher so that BaseDataSource can cache the
 * result by cacheableId.
 */
open class ExecutableDataSource<T>(cacheDataSource: DataSource<ExecutableDataSourceRequest<T>, T>? = null) : BaseDataSource<ExecutableDataSourceRequest<T>, T>(cacheDataSource) {
    override fun internalRead(request: ExecutableDataSourceRequest<T>): ExecutablePublisher<T> {
        return object : BaseExecutablePublisher<T>() {
            /**
             * These wrappers give the subscribe call method references to pass in for success,
             * error and completion.
             */
            private fun emitSuccess(value: T) {
                this.dispatchSuccess(value)
            }

            private fun emitError(error: Throwable) {
                this.dispatchError(error)
            }

            private fun emitComplete() {
                this.complete()
            }

            /**
             * Takes only the first emission, so a block that publishes many values still yields
             * exactly one success followed by complete.
             */
            override fun internalRun(cancellableManager: CancellableManager) {
                request.block()
                    .first()
                    .subscribe(cancellableManager, ::emitSuccess, ::emitError, ::emitComplete)
            }
        }
    }
}
