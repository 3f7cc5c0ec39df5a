package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.repository.GPExpertRepository
import com.zenvazo.grandpool.usecase.viewdata.GPDraftOptionViewData
import com.zenvazo.grandpool.viewmodel.draft.GPDraftType
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import org.koin.core.annotation.Single

@Single
class GPDraftMethodUseCaseImpl(private val gpExpertRepository: GPExpertRepository) :
    GPDraftMethodUseCase {
    /**
     * The automatic option offers two buttons, popular and random, each mapping to a Simple draft
     * type.
     */
    private fun createAutomaticDraftOption(): GPDraftOptionViewData {
        val buttons = listOf(
            GPDraftOptionViewData.GPDraftOptionButtonViewData(
                text = GPKWordTranslation.DRAFT_METHOD_AUTOMATIC_POPULAR_ACTION,
                GPDraftType.Simple(GPDraftType.Simple.Type.POPULAR)
            ),
            GPDraftOptionViewData.GPDraftOptionButtonViewData(
                text = GPKWordTranslation.DRAFT_METHOD_AUTOMATIC_RANDOM_ACTION,
                GPDraftType.Simple(GPDraftType.Simple.Type.RANDOM)
            )
        )

        return GPDraftOptionViewData.GPDraftOptionAutomaticViewData(
            title = GPKWordTranslation.DRAFT_METHOD_AUTOMATIC_TITLE,
            description = GPKWordTranslation.DRAFT_METHOD_AUTOMATIC_DESCRIPTION,
            buttons = buttons
        )
    }

    /**
     * The expert option carries the experts as a flow, so the list can fill in after the option is
     * built. Each expert keeps only its id, first name and image URL.
     */
    private fun createExpertDraftOption(): GPDraftOptionViewData {
        val buttons = listOf(
            GPDraftOptionViewData.GPDraftOptionButtonViewData(
                text = GPKWordTranslation.DRAFT_METHOD_EXPERT_ACTION,
                GPDraftType.Expert(-1)
            )
        )

        // mapValue maps only the Data payload, so pending and error states from the repository
        // pass through unchanged.
        val experts = gpExpertRepository.getExperts()
            .mapValue { experts ->
                experts.map {
                    GPDraftOptionViewData.GPExpertDraftOptionViewData(
                        id = it.id,
                        name = it.firstName,
                        imageUrl = it.imageUrl
                    )
                }
            }

        return GPDraftOptionViewData.GPExpertsDraftOptionViewData(
            title = GPKWordTranslation.DRAFT_METHOD_EXPERT_TITLE,
            description = GPKWordTranslation.DRAFT_METHOD_EXPERT_DESCRIPTION,
            buttons = buttons,
            experts = experts
        )
    }

    /**
     * The manual option has one button that starts a Simple MANUAL draft.
     */
    private fun createManualDraftOption(): GPDraftOptionViewData {
        val buttons = listOf(
            GPDraftOptionViewData.GPDraftOptionButtonViewData(
                text = GPKWordTranslation.DRAFT_METHOD_MANUAL_ACTION,
                GPDraftType.Simple(GPDraftType.Simple.Type.MANUAL)
            )
        )

        return GPDraftOptionViewData.GPDraftOptionManualViewData(
            title = GPKWordTranslation.DRAFT_METHOD_MANUAL_TITLE,
            description = GPKWordTranslation.DRAFT_METHOD_MANUAL_DESCRIPTION,
            buttons = buttons
        )
    }

    /**
     * The list order sets the display order: manual first, then expert, then automatic.
     */
    override fun getDraftOptions(): List<GPDraftOptionViewData> {
        return listOf(
            createManualDraftOption(),
            createExpertDraftOption(),
            createAutomaticDraftOption()
        )
    }
}
