package com.evtara.media.um.viewmodel.consolidation

import com.evtara.media.um.viewmodel.common.UmBaseNavigationDelegate

/**
 * Confirmation data is passed as a serialized string, matching the string handoff used for
 * consolidation.
 */
interface UmAccountConsolidationNavigationDelegate : UmBaseNavigationDelegate {
    fun navigateToConfirmation(serializedData: String)
}
