package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Static view model with no bindings; both fields are set once in init.
 */
class WatchHubScheduleTableEmptyViewModelImpl(
    coroutineScope: CoroutineScope,
    i18N: I18N
) : VMDViewModelImpl(coroutineScope),
    WatchHubScheduleTableViewModel.EmptyViewModel {
  override val image: VMDImageViewModelImpl

  override val emptyMessage: VMDTextViewModelImpl

  init {
    // The error icon doubles as the empty-state image.
    image = VMDComponents.Image.local(ZenvaZoImageResources.ERROR_ICON, coroutineScope)
    // The message is resolved once at construction, so a later language change is not reflected
    // here.
    emptyMessage = VMDComponents.Text.withContent(i18N.get(KWordTranslation.WATCH_HUB_LIVE_SCHEDULE_EMPTY), coroutineScope)
  }
}
