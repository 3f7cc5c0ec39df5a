package ca.zenvazo.jasper.utils

interface JasperMemoryTracker {
    val currentMemoryUsage: Float?
        get() = nativeCurrentMemoryUsageInBytes?.let { it / 1024f / 1024f }

    val nativeCurrentMemoryUsageInBytes: Int?

    companion object {
        // Shared instance for when no tracking is available.
        val none: JasperMemoryTracker = NoopMemoryTracker()
    }
}
