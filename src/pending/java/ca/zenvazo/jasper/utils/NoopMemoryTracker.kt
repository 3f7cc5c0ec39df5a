package ca.zenvazo.jasper.utils

class NoopMemoryTracker : JasperMemoryTracker {

    override fun getNativeCurrentMemoryUsageInBytes(): Int {
        return 0
    }
}
