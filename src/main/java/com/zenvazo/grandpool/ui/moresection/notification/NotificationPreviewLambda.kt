package com.zenvazo.grandpool.ui.moresection.notification

import androidx.compose.runtime.Composable
import com.zenvazo.grandpool.factories.VMDViewModelFactoryPreview

/**
 * Builds the notification preferences screen from a preview factory so it can render without live
 * data.
 */
@Composable
fun NotificationPreviewLambda(factory: VMDViewModelFactoryPreview) {
    GPManageNotificationPreferencesView(
        factory.createGPManageNotificationPreferencesViewModel()
    )
}
