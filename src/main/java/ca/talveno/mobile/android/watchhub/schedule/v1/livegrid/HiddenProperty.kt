package ca.talveno.mobile.android.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Mutable property reference over isHidden; set casts the value to Boolean, so a null or
 * non-Boolean value throws.
 */
private object HiddenProperty : MutablePropertyReference1Impl(
    VMDViewModel::class.java,
    "isHidden",
    "isHidden()Z",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as VMDViewModel).isHidden

    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as VMDViewModel).isHidden = (value as Boolean)
    }
}
