package com.zenvazo.grandpool.viewmodel.moresection.rulesInfo

import com.zenvazo.grandpool.configuration.GPRuleInfoItemData
import com.zenvazo.grandpool.configuration.GPRulesInfoItemConfiguration
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

import kotlinx.coroutines.CoroutineScope

class GPRulesInfoItemViewModelImpl(
    itemData: GPRuleInfoItemData,
    rulesInfoViewModel: GPRulesInfoViewModel,
    navigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope = coroutineScope), GPRulesInfoItemViewModel {
    /**
     * The title doubles as the list identifier, so two rows with the same title share an
     * identifier.
     */
    override val identifier: String = itemData.title
    override val title: VMDTextViewModel = VMDComponents.Text.withContent(itemData.title, coroutineScope)
    override val nextArrow: VMDImageViewModel = VMDComponents.Image.local(GPImageResource.NEXT_CHEVRON, coroutineScope)
    /**
     * The action is chosen once, when the button is built, from the item type; it does not change
     * if the data changes later.
     */
    override val button: VMDButtonViewModel<VMDNoContent> = VMDComponents.Button.empty(coroutineScope) {
        buildAction(
            data = itemData,
            controller = navigationController,
            model = rulesInfoViewModel,
            buttonViewModel = this
        )
    }

    private fun buildAction(
        data: GPRuleInfoItemData,
        controller: GPRootNavigationController,
        model: GPRulesInfoViewModel,
        buttonViewModel: VMDButtonViewModelImpl<VMDNoContent>
    ) {
        // The when has no else branch, so a new configuration value must be handled here before
        // this compiles.
        val actionFunction = when (data.type) {
            GPRulesInfoItemConfiguration.REVIEW -> { ->
                navigateToReview(controller = controller)
            }
            GPRulesInfoItemConfiguration.CONTACT -> { ->
                navigateToContact(
                    data = data,
                    controller = controller,
                    model = model
                )
            }
            GPRulesInfoItemConfiguration.WEBVIEW -> { ->
                navigateToWebsite(
                    data = data,
                    controller = controller
                )
            }
            GPRulesInfoItemConfiguration.UNKNOWN -> { ->
                doNothing()
            }
        }

        // The chosen lambda is captured now and only runs on tap, so navigation never happens
        // while building the row.
        buttonViewModel.setAction { runAction(actionFunction) }
    }

    private fun runAction(actionFunction: () -> Unit) {
        actionFunction()
    }

    private fun navigateToReview(controller: GPRootNavigationController) {
        controller.navigateToAppReview()
    }

    private fun navigateToContact(
        data: GPRuleInfoItemData,
        controller: GPRootNavigationController,
        model: GPRulesInfoViewModel
    ) {
        // A contact row without an email address does nothing on tap and shows no error.
        data.contactEmailAddress?.let { emailAddress ->
            if (controller.navigateToComposeEmail(emailAddress).not()) {
                model.presentEmailUnsupportedError()
            }
        }
    }

    private fun navigateToWebsite(data: GPRuleInfoItemData, controller: GPRootNavigationController) {
        // A web row without a URL is silently ignored.
        data.url?.let { websiteUrl ->
            controller.navigateToWebBrowser(websiteUrl)
        }
    }

    private fun doNothing() {
        /* Nothing */
    }
}
