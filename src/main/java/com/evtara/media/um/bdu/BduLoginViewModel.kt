package com.evtara.media.um.bdu

import com.evtara.media.um.common.WebViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Web login screen view model with an extra label for the account link.
 */
interface BduLoginViewModel : WebViewModel {
    val myAccountLabel: LabelViewModel
}
