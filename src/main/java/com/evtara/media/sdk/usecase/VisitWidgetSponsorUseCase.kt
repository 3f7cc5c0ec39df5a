package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.VisitSponsorNavigationType
import com.evtara.media.sdk.viewmodel.widgets.WidgetsHeaderNavigationListener

interface VisitWidgetSponsorUseCase {
    /**
     * Defaults open the sponsor in the in-app browser with no dialog configuration, dismissable,
     * and with the confirmation checkbox shown.
     */
    fun performVisitSponsor(
        continueUrl: String,
        continuePackageName: String?,
        widgetsListener: WidgetsHeaderNavigationListener,
        navigationType: VisitSponsorNavigationType = VisitSponsorNavigationType.IN_APP_BROWSER,
        dialogConfiguration: BettingConfirmationDialogConfiguration? = null,
        dialogDismissEnabled: Boolean = true,
        hideConfirmationCheckBox: Boolean = false
    )
    /**
     * The header is nullable; implementations must handle a widget without a header.
     */
    fun performDefaultVisitSponsor(
        header: Widget.Header?,
        widgetsListener: WidgetsHeaderNavigationListener
    )
}
