package ca.talveno.mobile.android.main.activity

import ca.talveno.mobile.android.common.utility.VideoPlayerHelper
import com.evtara.media.sdk.service.onetrust.OneTrustCategoryConsentData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each consent update to the video player's privacy settings.
 */
private object PrivacyConsentCollector : FlowCollector<OneTrustCategoryConsentData> {
    override suspend fun emit(value: OneTrustCategoryConsentData) {
        VideoPlayerHelper.instance.setVideoDataPrivacy(value)
    }
}
