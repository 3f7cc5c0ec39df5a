package com.evtara.media.um.viewmodel.consolidation

import com.evtara.media.um.model.Token
import com.evtara.media.um.viewmodel.common.UmBaseNavigationDelegate

interface UmAccountConsolidationConfirmationNavigationDelegate: UmBaseNavigationDelegate {
    fun navigateToPlanList()
    fun navigateToPlanSelection()
    /**
     * Takes the navigation data already serialized to a string, so it can be passed along as plain
     * text.
     */
    fun navigateToAccountConsolidation(serializedData: String)
    fun navigateToDTCLogin()
    fun navigateBack(token: Token.Value)
}
