package com.zenvazo.grandpool.viewmodel.home.groups

import com.zenvazo.grandpool.resource.GPImageResource
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.ext.getFullName

class GPGroupListSearchViewModelImpl(
    override val actionBlock: (() -> Unit),
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPGroupListSearchViewModel {

    /**
     * Fixed class-name identifier, so every instance shares one id; a list needs at most one
     * search entry.
     */
    override val identifier: String = GPGroupListSearchViewModelImpl::class.getFullName()

    /**
     * Icon is built once per view model and returned on every call.
     */
    private val searchIcon: VMDImageViewModelImpl =
        VMDComponents.Image.local(GPImageResource.SEARCH_GROUP_ICON, coroutineScope)

    override fun getSearchIcon(): VMDImageViewModelImpl = searchIcon
}
