package com.zenvazo.grandpool.viewmodel.draftmethod

import com.zenvazo.grandpool.usecase.viewdata.GPDraftOptionViewData
import com.zenvazo.grandpool.viewmodel.draft.GPDraftNavigationData
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodeldeclarative.vmdButtonWithText
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

internal class GPDraftOptionViewModelImpl(
    i18N: I18N,
    viewData: GPDraftOptionViewData,
    private val rootNavigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), GPDraftOptionViewModel {

    /**
     * The title translation key doubles as the list identifier, so two options with the same title
     * key would share an identifier.
     */
    override val identifier: String = viewData.title.translationKey

    override val title: VMDTextViewModel = VMDComponents.Text.withContent(
        content = i18N.get(key = viewData.title).uppercase(),
        coroutineScope = coroutineScope
    )

    override val description: VMDTextViewModel = VMDComponents.Text.withContent(
        content = i18N.get(key = viewData.description),
        coroutineScope = coroutineScope
    )

    /**
     * Buttons follow viewData.buttons in order, and each one navigates to the draft with its own
     * button type.
     */
    override val buttons: List<VMDButtonViewModel<VMDTextContent>> = viewData.buttons.map { button ->
        vmdButtonWithText(
            coroutineScope,
            rawText = i18N.get(button.text).uppercase(),
            rawAction = {
                rootNavigationController.navigateToDraft(
                    GPDraftNavigationData(button.type)
                )
            }
        )
    }
}
