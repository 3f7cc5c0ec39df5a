package ca.zenvazo.jasper.viewmodels.player.upnext

import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Pairs a tvOS accept action with whether the native content proposal should be dismissed when it
 * runs.
 */
class JasperTVOSUpNextButtonAction(
    val action: ViewModelAction,
    val shouldDismissNativeContentProposalOnAction: Boolean
)
