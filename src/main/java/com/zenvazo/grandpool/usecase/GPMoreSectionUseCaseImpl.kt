package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.configuration.GPMoreSectionMenuItemConfiguration
import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.usecase.viewdata.GPMoreSectionItemViewData
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class GPMoreSectionUseCaseImpl(private val configurationUseCase: GPConfigurationUseCase, private val i18N: I18N) : GPMoreSectionUseCase {

    /**
     * Each get builds a new flow from the configuration, so every collector maps it separately.
     */
    override val menuItems: Flow<List<GPMoreSectionItemViewData>>
        get() = configurationUseCase.getConfiguration()
            .map { configuration ->
                configuration.moreScreen.moreSectionMenuItems
                    .plusElement(GPMoreSectionMenuItemConfiguration.BRAND)
                    .plusElement(GPMoreSectionMenuItemConfiguration.LOG_OUT)
                    .distinct()
                    .map { GPMoreSectionItemViewData(it, it.getText(i18N), it.imageResource) }
            }
            .flowOn(GPDispatchers.Default)
}
