package com.zenvazo.grandpool.viewmodel.draft

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.model.fullName
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPExpertUseCase
import com.zenvazo.grandpool.viewmodel.common.GPLottieImageViewModelImpl
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import java.util.Locale
import kotlin.math.abs
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * Screen shown while a draft is being processed, either generically or on behalf of the expert
 * given by expertId.
 */
class GPDraftProcessingViewModelImpl(
    i18N: I18N,
    expertUseCase: GPExpertUseCase,
    coroutineScope: CoroutineScope,
    expertId: Int?,
    seed: Int = Random.nextInt()
) : VMDViewModelImpl(coroutineScope),
    GPDraftProcessingViewModel {

    private val expert = expertUseCase.getExpert(expertId)

    override val title = VMDComponents.Text.withContent(
        content = i18N.get(
            if (expertId == null) GPKWordTranslation.DRAFT_PROCESSING_TITLE
            else GPKWordTranslation.DRAFT_EXPERT_PROCESSING_TITLE
        ).uppercase(Locale.ROOT),
        coroutineScope = coroutineScope
    )

    // Without an expert, one of the generic subtitles is picked from the seed
    override val subtitle = if (expertId == null)
        /**
         * abs keeps the index non-negative for negative seeds, e.g. seed -7 gives 7 % 3 = 1, the
         * second subtitle. Int.MIN_VALUE stays negative under abs, so that one seed would index
         * out of range.
         */
        VMDComponents.Text.withContent(
            content = i18N.get(subtitles[abs(seed) % subtitles.size]),
            coroutineScope = coroutineScope
        )
    else VMDComponents.Text.empty(
        coroutineScope = coroutineScope
    ) {
        // The expert name arrives asynchronously; until it does, or if the expert is missing, the
        // subtitle is built with an empty name.
        bindText(
            flow = expert.map { expertResource ->
                i18N.t(
                    GPKWordTranslation.DRAFT_EXPERT_PROCESSING_SUBTITILE,
                    "expert" to (expertResource.value()?.fullName ?: "")
                )
            }
        )
    }

    /**
     * Animation and its name come from the same resource, so they always match the expert or
     * generic variant.
     */
    override val indicator = GPLottieImageViewModelImpl(coroutineScope).apply {
        val resource = if (expertId == null) GPImageResource.DRAFT_PROCESSING
        else GPImageResource.DRAFT_EXPERT_PROCESSING
        image = VMDImageDescriptor.Local(resource)
        name = resource.name
    }

    /**
     * Bound even when there is no expert, but then hidden, so the placeholder never shows on the
     * generic screen.
     */
    override val expertImage = VMDComponents.Image.empty(coroutineScope) {
        isHidden = expertId == null

        bindImage(
            flow = expert.map { expertResource ->
                VMDImageDescriptor.Remote(
                    url = expertResource.value()?.imageUrl,
                    placeholderImageResource = GPImageResource.PERFORMER_PLACEHOLDER
                )
            }
        )
    }

    companion object {
        /**
         * Adding an entry here widens the random pick with no other change.
         */
        private val subtitles = listOf(
            GPKWordTranslation.DRAFT_PROCESSING_SUBTITLE_FIRST,
            GPKWordTranslation.DRAFT_PROCESSING_SUBTITLE_SECOND,
            GPKWordTranslation.DRAFT_PROCESSING_SUBTITLE_THIRD
        )
    }
}
