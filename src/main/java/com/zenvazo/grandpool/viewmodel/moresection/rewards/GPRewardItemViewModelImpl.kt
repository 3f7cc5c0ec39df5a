package com.zenvazo.grandpool.viewmodel.moresection.rewards

import com.zenvazo.grandpool.configuration.GPRewardItemData
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

class GPRewardItemViewModelImpl(
    itemData: GPRewardItemData,
    navigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) :
    GPRewardItemViewModel, VMDViewModelImpl(coroutineScope) {

    override val name =
        VMDComponents.Text.withContent(itemData.name.uppercase(), coroutineScope)
    /**
     * A null value yields an empty text that is hidden, so the view collapses it instead of
     * showing a blank line.
     */
    override val value =
        if (itemData.value != null) VMDComponents.Text.withContent(
            itemData.value,
            coroutineScope
        ) else VMDComponents.Text.empty(coroutineScope, ::hideValue)
    override val thumbnail =
        VMDComponents.Image.remote(itemData.thumbnailUrl, GPImageResource.IMAGE_PLACEHOLDER, coroutineScope)
    override val title =
        VMDComponents.Text.withContent(itemData.title, coroutineScope)
    /**
     * A null description is handled the same way as value: empty and hidden rather than blank.
     */
    override val description =
        if (itemData.description != null) VMDComponents.Text.withContent(
            itemData.description,
            coroutineScope
        ) else VMDComponents.Text.empty(coroutineScope, ::hideDescription)
    /**
     * String concatenation turns a null value or description into "null", so two items differing
     * only in which optional field is null can still get distinct identifiers. Items with
     * identical fields share an identifier.
     */
    override val identifier: String =
        itemData.name + itemData.value + itemData.title + itemData.description
    /**
     * The action is attached through the button's configuration block, which receives the concrete
     * button implementation needed for setAction.
     */
    override val button = VMDComponents.Button.empty(coroutineScope) {
        buttonConfig(this, itemData, navigationController)
    }

    private fun buttonConfig(
        viewModel: VMDButtonViewModelImpl<VMDNoContent>,
        itemData: GPRewardItemData,
        navigationController: GPRootNavigationController
    ) {
        viewModel.setAction {
            openUrl(itemData, navigationController)
        }
    }

    private fun hideValue(viewModel: VMDTextViewModelImpl) {
        viewModel.isHidden = true
    }

    private fun hideDescription(viewModel: VMDTextViewModelImpl) {
        viewModel.isHidden = true
    }

    /**
     * Items without a url leave the button tappable but make it do nothing.
     */
    private fun openUrl(itemData: GPRewardItemData, navigationController: GPRootNavigationController) {
        itemData.url?.let {
            navigationController.navigateToWebBrowser(it)
        }
    }
}
