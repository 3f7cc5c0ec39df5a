package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.sdk.declarativeviewmodel.components.CodeFormat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<String>.tokenCodeFlow(viewModel: DebugViewModelImpl): Flow<Code> = map {
  // Whitespace-only tokens also count as absent and show the localized no-token text.
  if(it.isBlank())
    Code(viewModel.i18N.get(KWordTranslation.DEBUG_PANEL_NO_TOKEN), CodeFormat.TEXT)
  else
    Code(it, CodeFormat.JSON)
}
