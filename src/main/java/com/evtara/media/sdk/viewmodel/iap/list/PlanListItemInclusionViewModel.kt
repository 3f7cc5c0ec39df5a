package com.evtara.media.sdk.viewmodel.iap.list

import com.evtara.media.sdk.viewmodel.components.SportsHtmlLabelViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * One line of what a plan includes: a logo, a prefix label and an HTML description.
 */
interface PlanListItemInclusionViewModel : ViewModel {
    val logo: ImageViewModel
    val prefix: LabelViewModel
    val descriptionLabel: SportsHtmlLabelViewModel
}
