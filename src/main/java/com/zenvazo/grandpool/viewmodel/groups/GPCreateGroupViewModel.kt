package com.zenvazo.grandpool.viewmodel.groups

import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModel
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDToggleViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextPairContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResultHandler

/**
 * Screen model for creating a group; as a navigation result handler it can receive results
 * returned from screens it opens, alongside its lifecycle hooks.
 */
interface GPCreateGroupViewModel : VMDLifecycleViewModel, VMDNavigationResultHandler {
    val navBar: GPNavBarViewModel
    val snackBar: VMDFlow<VMDSnackbarViewData>
    val thumbnail: VMDTextViewModel
    val nameField: VMDTextFieldViewModel
    /**
     * Create action; the interface leaves enabling and labelling to the implementation.
     */
    val createButton: VMDButtonViewModel<VMDContent>
    /**
     * Toggle carrying a text pair, used to choose whether the new group is public.
     */
    val publicToggle: VMDToggleViewModel<VMDTextPairContent>
}
