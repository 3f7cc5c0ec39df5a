package ca.talveno.mobile.android.main.activity

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Property reference selecting the bet slip's hidden flag to observe.
 */
internal object IsHiddenReference {
    val instance = VMDViewModel::isHidden

}
