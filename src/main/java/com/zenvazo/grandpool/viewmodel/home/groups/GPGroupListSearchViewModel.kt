package com.zenvazo.grandpool.viewmodel.home.groups

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel

/**
 * List entry shown after the groups; actionBlock runs when it is picked.
 */
interface GPGroupListSearchViewModel : GPGroupListElementViewModel {
    val actionBlock: (() -> Unit)
    fun getSearchIcon(): VMDImageViewModel
}
