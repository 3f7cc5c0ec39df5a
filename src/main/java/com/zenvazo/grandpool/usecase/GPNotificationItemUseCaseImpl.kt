package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.configuration.GPNotificationItemData
import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.model.Pooler
import com.zenvazo.grandpool.pushnotification.GPPushNotificationManager
import com.zenvazo.grandpool.usecase.viewdata.GPNotificationItemViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.combineData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Single

@Single
class GPNotificationItemUseCaseImpl(
    private val configurationUseCase: GPConfigurationUseCase,
    private val tokenPoolerUseCase: GPTokenPoolerUseCase,
    private val pushNotificationManager: GPPushNotificationManager
) : GPNotificationItemUseCase {

    override fun getViewData(refreshCache: Boolean): Flow<DataState<List<GPNotificationItemViewData>, Throwable>> {
        // Emits data only when both the pooler and the configuration have data; an error from
        // either becomes the combined state.
        return tokenPoolerUseCase.getTokenPooler(refreshCache)
            .combineData(configurationUseCase.fetchConfiguration()) { pooler, configuration ->
                configuration.moreScreen.notifications.mapNotNull { notification ->
                    when (notification) {
                        is GPNotificationItemData.Email -> emailViewData(notification, pooler)
                        is GPNotificationItemData.Push -> pushViewData(notification)
                        else -> null
                    }
                }
            }
            .flowOn(GPDispatchers.Default)
    }

    private fun emailViewData(emailData: GPNotificationItemData.Email, pooler: Pooler) = GPNotificationItemViewData.Email(
        title = emailData.title.uppercase(),
        description = emailData.description,
        isOn = pooler.emailNewsletter ?: false,
        poolerId = pooler.id
    )

    private fun pushViewData(pushData: GPNotificationItemData.Push) = GPNotificationItemViewData.Push(
        title = pushData.title.uppercase(),
        description = pushData.description,
        isOn = pushNotificationManager.getPushTopicValue(pushData.alertTopic),
        alertTopic = pushData.alertTopic
    )
}
