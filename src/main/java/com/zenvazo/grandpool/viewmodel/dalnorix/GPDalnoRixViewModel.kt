package com.zenvazo.grandpool.viewmodel.dalnorix

import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.GPTableListViewModel
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.home.GPHomePoolerViewModel
import com.zenvazo.grandpool.viewmodel.myteam.GPAdCompatibleListItemViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDLoadingViewModel

/**
 * Screen state for a pooler's profile: nav bar, pooler summary, loading and error states, and the
 * category tables.
 */
public interface GPDalnoRixViewModel : VMDLifecycleViewModel {
    public val navBar: GPNavBarViewModel
    public val pooler: GPHomePoolerViewModel
    public val loading: VMDLoadingViewModel
    public val error: GPErrorViewModel
    /**
     * Each category is a table whose rows can include ad-compatible list items.
     */
    public val categories: GPTableListViewModel<VMDListViewModel<GPAdCompatibleListItemViewModel>>
}
