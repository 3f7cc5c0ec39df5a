package com.zenvazo.grandpool.viewmodel.ad

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.usecase.viewdata.GPAdViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

class GPValidAdViewModelImpl(
    i18N: I18N,
    viewData: GPAdViewData.Value,
    scope: CoroutineScope
) : VMDViewModelImpl(scope), GPValidAdViewModel {
    /**
     * The label comes from the localized AD key and is uppercased at build time. A later change of
     * language does not update it.
     */
    override val text: VMDTextViewModel = VMDComponents.Text
        .withContent(i18N.get(GPKWordTranslation.AD).uppercase(), scope)

    /**
     * Copied once from the view data; this view model never refreshes it.
     */
    override val adUnitID: String = viewData.adUnitID

    override val slotName: String = viewData.slotName

    override val identifier: String = viewData.identifier
}
