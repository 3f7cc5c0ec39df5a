package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.declarativeviewmodel.components.Code
import com.evtara.media.sdk.declarativeviewmodel.components.CodeFormat
import com.evtara.media.um.model.BduSubscription
import com.evtara.media.um.model.DtcSubscription
import com.evtara.media.um.model.NoSubscription
import com.evtara.media.um.model.SubscriptionItem
import com.evtara.media.um.model.UmSubscription
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer

internal fun Flow<UmSubscription>.subscriptionCodeFlow(viewModel: DebugViewModelImpl): Flow<Code> = map {
  // Bdu entitlements are shown comma-joined as plain text, while Dtc items are serialized as a
  // JSON list; an empty entitlement list yields empty text.
  when (it) {
    is NoSubscription -> Code(viewModel.i18N.get(KWordTranslation.DEBUG_PANEL_NO_SUBSCRIPTIONS), CodeFormat.TEXT)
    is BduSubscription -> Code(it.allEntitlements.joinToString(separator = ","), CodeFormat.TEXT)
    is DtcSubscription -> Code(viewModel.json.encodeToString(serializer = ListSerializer(SubscriptionItem.serializer()), value = it.items), CodeFormat.JSON)
  }
}
