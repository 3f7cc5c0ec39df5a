package com.zenvazo.grandpool.viewmodel.group.participants

import com.zenvazo.grandpool.analytics.GPAnalyticsTracker
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.usecase.viewdata.GPPersonViewData
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerItemViewData
import com.zenvazo.grandpool.viewmodel.common.GPPoolerItemViewModelImpl
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogPoolerData
import com.zenvazo.grandpool.viewmodel.group.GPGroupPoolerItemViewModelActionsDelegate
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

import kotlinx.coroutines.CoroutineScope

class GPGroupPoolerItemViewModelImpl(
  i18N: I18N,
  analyticsTracker: GPAnalyticsTracker,
  viewData: GPPoolerItemViewData,
  navigationController: GPPoolHubNavigationController,
  isRemovingPoolers: Boolean,
  actionsDelegate: GPGroupPoolerItemViewModelActionsDelegate?,
  coroutineScope: CoroutineScope
) : GPPoolerItemViewModelImpl(viewData, navigationController, coroutineScope), GPGroupPoolerItemViewModel {
  /**
   * Points cells are hidden in remove mode or when their text is empty, so a blank value never
   * takes up a visible slot.
   */
  override val pointsYesterday: VMDTextViewModelImpl =
    VMDComponents.Text.withContent(viewData.pointsYesterday, coroutineScope) {
      hidden = isRemovingPoolers || viewData.pointsYesterday.length == 0
    }

  override val pointsCurrentExchangePeriod: VMDTextViewModelImpl =
    VMDComponents.Text.withContent(viewData.pointsCurrentExchangePeriod, coroutineScope) {
      hidden = isRemovingPoolers || viewData.pointsCurrentExchangePeriod.length == 0
    }

  override val pointsTotal: VMDTextViewModelImpl =
    VMDComponents.Text.withContent(viewData.pointsTotal, coroutineScope) {
      hidden = isRemovingPoolers || viewData.pointsTotal.length == 0
    }

  private val removePoolerButtonText: String = i18N.get(GPKWordTranslation.GROUP_REMOVE_POOLER_BUTTON)
  /**
   * The label is uppercased for display, but analytics receives the untranslated-case text from
   * i18N.
   */
  private val removePoolerButton = VMDComponents.Button.withText(removePoolerButtonText.uppercase(), coroutineScope) {
    // Visible only in remove mode, and never for the current user, so users cannot remove
    // themselves.
    hidden = !isRemovingPoolers || viewData.isCurrentUser
    actionBlock = {
      analyticsTracker.onRemoveParticipantFromGroup(
        removePoolerButtonText,
        "group page"
      )
      actionsDelegate?.showRemovePoolerDialog(
        GPDialogPoolerData(
          viewData.id,
          GPPersonViewData(viewData.thumbnail, viewData.name, viewData.id)
        )
      )
    }
  }

  override val removePooler: VMDButtonViewModelImpl<VMDTextContent>
    get() = removePoolerButton

  /**
   * In remove mode, tapping the row does nothing, so only the remove button acts; otherwise the
   * inherited action runs.
   */
  override val actionBlock: () -> Unit = {
    if (!isRemovingPoolers) {
      super.actionBlock.invoke()
    }
  }
}
