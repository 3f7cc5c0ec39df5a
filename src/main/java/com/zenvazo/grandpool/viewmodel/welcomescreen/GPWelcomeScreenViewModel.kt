package com.zenvazo.grandpool.viewmodel.welcomescreen

import com.zenvazo.grandpool.viewmodel.configuration.GPConfigurationEnforcerViewModel
import com.zenvazo.grandpool.viewmodeldeclarative.VMDDoubleImageContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * View model of the welcome screen; background depends on orientation, so it is a function rather
 * than a property.
 */
interface GPWelcomeScreenViewModel : GPConfigurationEnforcerViewModel {
    /**
     * Returns the image which will be looped in the background, portrait and landscape may be different
     */
    fun background(isLandscape: Boolean): VMDImageViewModel

    /**
     * A large image to display on the welcome screen
     */
    val image: VMDImageViewModel

    /**
     * List of promoted prizes
     */
    val prizeList: VMDListViewModel<GPPromotedItemViewModel>

    /**
     * Title of the welcome screen
     */
    val title: VMDTextViewModel

    /**
     * Interactive sign in button, ready to be clicked
     */
    val signIn: VMDButtonViewModel<VMDTextContent>

    /**
     * Interactive sign up button, ready to be clicked
     */
    val signUp: VMDButtonViewModel<VMDTextContent>

    /**
     * Interactive rules button, ready to be clicked
     */
    val rules: VMDButtonViewModel<VMDTextContent>

    /**
     * Interactive RDS button as image, ready to be clicked
     */
    val backToRDS: VMDButtonViewModel<VMDDoubleImageContent>
}
