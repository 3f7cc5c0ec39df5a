package ca.zenvazo.jasper.utils

class JasperAndroidMemoryTracker : JasperMemoryTracker {
    override fun getNativeCurrentMemoryUsageInBytes(): Int {
        // Heap in use by the JVM, not native memory; the Int conversion wraps above about 2 GB.
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()).toInt()
    }
}
