package ca.talveno.mobile.android.common.utils

/**
 * Implementers keep whatever state they need to restore before being navigated away from.
 */
interface NavigationAware {
    fun saveMemoryState()
}
