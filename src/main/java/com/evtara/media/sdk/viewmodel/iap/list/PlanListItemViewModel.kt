package com.evtara.media.sdk.viewmodel.iap.list

import com.evtara.media.sdk.viewmodel.components.SportsHtmlLabelViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import org.reactivestreams.Publisher

/**
 * Represent values for a subscription plan in the plan list. It a facade
 * of multiple ViewModel (LabelViewModel, ImageViewModel, etc.)
 *
 */
interface PlanListItemViewModel : PlanListItemElement {
    val logo: ImageViewModel
    val name: LabelViewModel
    val description: SportsHtmlLabelViewModel
    val subtitle: LabelViewModel
    /**
     * Promotional text uses three fixed slots rather than a list.
     */
    val promotionalText1: LabelViewModel
    val promotionalText2: LabelViewModel
    val promotionalText3: LabelViewModel
    val billing: LabelViewModel
    val termsAndConditions: LabelViewModel
    val checkButton: ButtonViewModel
    /**
     * Selection is exposed as a stream, so the item can change state without being rebuilt.
     */
    val selected: Publisher<Boolean>
    val inclusion: PlanListItemInclusionViewModel
    val banner: PlanListItemBannerViewModel
}
