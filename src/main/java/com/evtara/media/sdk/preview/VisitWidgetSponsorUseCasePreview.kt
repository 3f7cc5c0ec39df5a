package com.evtara.media.sdk.preview

import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.VisitSponsorNavigationType
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsHeaderNavigationListener

class VisitWidgetSponsorUseCasePreview : VisitWidgetSponsorUseCase {
    override fun performDefaultVisitSponsor(
        header: Widget.Header?,
        widgetsListener: WidgetsHeaderNavigationListener
    ) {
        // Only logs; no navigation runs and the header and listener are not used.
        println("Perform default sponsor navigation. Evaluate universal_link -> in_app_browser -> no-op")
    }

    override fun performVisitSponsor(
        continueUrl: String,
        continuePackageName: String?,
        widgetsListener: WidgetsHeaderNavigationListener,
        navigationType: VisitSponsorNavigationType,
        dialogConfiguration: BettingConfirmationDialogConfiguration?,
        dialogDismissEnabled: Boolean,
        hideConfirmationCheckBox: Boolean
    ) {
        // Only logs; continueUrl, navigationType and the dialog options are ignored, so no
        // confirmation dialog appears.
        println("Perform sponsor navigation where continue URL is passed as an argument")
    }
}
