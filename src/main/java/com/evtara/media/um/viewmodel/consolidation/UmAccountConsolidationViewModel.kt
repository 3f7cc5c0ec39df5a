package com.evtara.media.um.viewmodel.consolidation

import com.evtara.media.um.viewmodel.password.UmPasswordViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Screen that asks the user for a new password while consolidating accounts.
 */
interface UmAccountConsolidationViewModel : ViewModel {
    /**
     * Title of the account consolidation screen.
     */
    val title: LabelViewModel

    /**
     * Description of the account consolidation screen.
     */
    val description: LabelViewModel

    /**
     * Password input field.
     */
    val createPassword: UmPasswordViewModel
}
