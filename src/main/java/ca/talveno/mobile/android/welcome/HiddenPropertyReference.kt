package ca.talveno.mobile.android.welcome

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Reflective get/set for VMDViewModel.isHidden; the receiver must be a VMDViewModel or the cast
 * throws.
 */
internal object HiddenPropertyReference : MutablePropertyReference1Impl(VMDViewModel::class.java, "isHidden", "isHidden()Z", 0) {
    override fun get(receiver: Any?): Any {
        return (receiver as VMDViewModel).isHidden
    }

    /**
     * The value must be a non-null Boolean or the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as VMDViewModel).isHidden = value as Boolean
    }
}
