package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerViewData
import com.zenvazo.grandpool.viewmodel.navbar.GPDefaultNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarButtons
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Home nav bar: the title is resolved once through I18N at construction, so a later language
 * change does not update it.
 */
class GPHomeNavBarViewModelImpl(
    i18N: I18N,
    title: GPKWordTranslation,
    coroutineScope: CoroutineScope,
    poolerFlow: Flow<DataState<GPPoolerViewData, Throwable>>,
    rootNavigationController: GPRootNavigationController,
) : GPDefaultNavBarViewModel(
    coroutineScope = coroutineScope,
    content = GPHomeNavbarContentImpl(coroutineScope, poolerFlow),
    titleText = i18N.get(title),
    defaultRightButtons = listOf(GPNavBarButtons.moreSectionButton(coroutineScope, rootNavigationController)),
)
