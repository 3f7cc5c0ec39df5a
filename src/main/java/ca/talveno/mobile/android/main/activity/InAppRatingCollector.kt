package ca.talveno.mobile.android.main.activity

import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.utils.promptInAppRatingInternal
import com.evtara.media.sdk.model.domain.AnalyticsContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the in-app rating prompt when the flow emits true.
 */
internal class InAppRatingCollector(private val activity: MainActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false emission does nothing, so the prompt appears only on true.
        if (!value) {
            return
        }

        activity.promptInAppRatingInternal {
            // With no current section title, the prompt show date is not recorded.
            activity.getCurrentSectionAnalyticsTitle()?.let {
                val context = AnalyticsContext.SectionContext.RegularSectionContext(sectionName = it)
                App.instance.serviceLocator.inAppRatingPromptUseCase.setPromptShowDate(context)
            }
        }
    }
}
