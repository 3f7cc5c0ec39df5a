package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.configuration.navigation.page.widget.Widget
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.VisitSponsorNavigationType
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsHeaderNavigationListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import org.koin.core.annotation.Single

/**
 * Chooses how a sponsor link is opened and hands the navigation to the widgets listener.
 */
@Single
internal class VisitWidgetSponsorUseCaseImpl(private val userPreferencesUseCase: UserPreferencesUseCase) :
    VisitWidgetSponsorUseCase {

    private fun visitWithConfirmationDialog(
        dialogConfiguration: BettingConfirmationDialogConfiguration,
        continueUrl: String,
        continuePackageName: String?,
        dialogDismissEnabled: Boolean,
        hideConfirmationCheckBox: Boolean,
        widgetsListener: WidgetsHeaderNavigationListener
    ) {
        // The shortcut applies only when the user has turned the warning off and the caller allows
        // dismissal; otherwise the dialog is shown even if the preference is set.
        if (userPreferencesUseCase.isFanDuelNavigationWarningDisabled() && dialogDismissEnabled) {
            visitUniversalLink(continueUrl, continuePackageName, widgetsListener)
        } else {
            widgetsListener.navigateToBettingConfirmationDialog(
                BettingConfirmationDialogNavigationData(
                    dialogConfiguration,
                    continueUrl,
                    continuePackageName,
                    hideConfirmationCheckBox = hideConfirmationCheckBox
                )
            )
        }
    }

    private fun visitInAppBrowser(url: String, widgetsListener: WidgetsHeaderNavigationListener) {
        widgetsListener.navigateToWebPage(url)
    }

    private fun visitUniversalLink(
        url: String,
        packageName: String?,
        widgetsListener: WidgetsHeaderNavigationListener
    ) {
        widgetsListener.navigateToUniversalLink(url, packageName)
    }

    override fun performDefaultVisitSponsor(header: Widget.Header?, widgetsListener: WidgetsHeaderNavigationListener) {

        // default goes to...
        // 1. UNIVERSAL_LINK
        // 2. IN_APP_BROWSER

        val firstValidNavigationType = listOf(
            VisitSponsorNavigationType.UNIVERSAL_LINK to (header?.sponsorUniversalLinkUrl ?: ""),
            VisitSponsorNavigationType.IN_APP_BROWSER to (header?.sponsorWebUrl ?: "")
        ).firstOrNull {
            it.second.isNotEmpty()
        } ?: return

        // The dialog configuration is not passed here, and the default type is never
        // CONFIRMATION_DIALOG, so the default visit never shows the dialog.
        performVisitSponsor(
            continueUrl = firstValidNavigationType.second,
            continuePackageName = header?.sponsorPackageName,
            widgetsListener = widgetsListener,
            navigationType = firstValidNavigationType.first
        )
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
        // An empty URL ends the visit here for every navigation type, so no listener call is made.
        val actualUrl = continueUrl.takeIf { it.isNotEmpty() } ?: return

        when (navigationType) {
            VisitSponsorNavigationType.CONFIRMATION_DIALOG -> {
                // A CONFIRMATION_DIALOG request without a dialog configuration does nothing; it
                // does not fall back to another navigation type.
                if (dialogConfiguration != null) {
                    visitWithConfirmationDialog(
                        dialogConfiguration,
                        actualUrl,
                        continuePackageName,
                        dialogDismissEnabled,
                        hideConfirmationCheckBox,
                        widgetsListener
                    )
                }
            }
            VisitSponsorNavigationType.IN_APP_BROWSER -> visitInAppBrowser(actualUrl, widgetsListener)
            VisitSponsorNavigationType.UNIVERSAL_LINK -> visitUniversalLink(
                actualUrl,
                continuePackageName,
                widgetsListener
            )
        }
    }
}
