package ca.zenvazo.jasper.utils

class JasperAndroidMemoryTracker : JasperMemoryTracker {
    override val nativeCurrentMemoryUsageInBytes: Int get() {
        // Heap in use by the JVM, not native memory; the Int conversion wraps above about 2 GB.
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()).toInt()
    }
}
