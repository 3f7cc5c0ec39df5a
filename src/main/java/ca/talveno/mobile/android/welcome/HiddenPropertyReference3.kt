package ca.talveno.mobile.android.welcome

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Same accessor as HiddenPropertyReference, for VMDViewModel.isHidden.
 */
internal object HiddenPropertyReference3 : MutablePropertyReference1Impl(VMDViewModel::class.java, "isHidden", "isHidden()Z", 0) {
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
