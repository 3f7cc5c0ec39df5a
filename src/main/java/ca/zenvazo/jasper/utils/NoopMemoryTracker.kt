package ca.zenvazo.jasper.utils

/**
 * Reports zero native memory usage on every read.
 */
class NoopMemoryTracker : JasperMemoryTracker {

    override val nativeCurrentMemoryUsageInBytes: Int get() {
        return 0
    }
}
