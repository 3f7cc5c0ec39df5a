package com.evtara.media.um.viewmodel.factory

import com.evtara.media.um.bdu.BduLoginProvidersViewModelController
import com.evtara.media.um.bdu.BduLoginViewModelController
import com.evtara.media.um.dtc.emailverification.UmEmailVerificationViewModelController
import com.evtara.media.um.dtc.login.UmDTCLoginViewModelController
import com.evtara.media.um.dtc.login.portal.UmDTCLoginPortalViewModelController
import com.evtara.media.um.dtc.reset.UmDTCResetPasswordViewModelController
import com.evtara.media.um.dtc.subscribe.UmCreatePasswordViewModelController
import com.evtara.media.um.loginportal.UmLoginPortalViewModelController
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationConfirmationViewModelController
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationViewModelController

/**
 * Builds the controller for each screen. Most take the serialized navigation data that the
 * previous screen produced, such as the JSON written when navigating to confirmation.
 */
interface UmViewModelControllerFactory {
    fun loginPortalViewModelController(): UmLoginPortalViewModelController

    fun dtcLoginViewModelController(serializedData: String): UmDTCLoginViewModelController

    /**
     * Nullable data means this screen can be opened without any navigation data.
     */
    fun dtcLoginPortalViewModelController(serializedData: String?): UmDTCLoginPortalViewModelController

    fun emailVerificationViewModelController(serializedData: String): UmEmailVerificationViewModelController

    fun resetPasswordViewModelController(serializedData: String): UmDTCResetPasswordViewModelController

    fun createPasswordViewModelController(serializedData: String): UmCreatePasswordViewModelController

    fun accountConsolidationViewModelController(serializedData: String): UmAccountConsolidationViewModelController

    fun accountConsolidationConfirmationViewModelController(serializedData: String): UmAccountConsolidationConfirmationViewModelController

    fun bduLoginViewModelController(serializedData: String): BduLoginViewModelController

    /**
     * As with the DTC login portal, the providers screen may be opened with null data.
     */
    fun bduLoginProvidersViewModelController(serializedData: String?): BduLoginProvidersViewModelController
}
