package com.zenvazo.grandpool.preview

import com.zenvazo.grandpool.usecase.GPCreateGroupUseCase
import com.zenvazo.grandpool.usecase.GPDraftMethodUseCase
import com.zenvazo.grandpool.usecase.GPEmailNotificationPreferenceUseCase
import com.zenvazo.grandpool.usecase.GPExpertUseCase
import com.zenvazo.grandpool.usecase.GPGroupInvitationResponseUseCase
import com.zenvazo.grandpool.usecase.GPNotificationItemUseCase

/**
 * Groups the preview use cases with defaults. Pass a custom implementation to any parameter to
 * preview another state, such as data instead of pending, while the rest keep the stubs.
 */
class UseCaseFactoryPreview(
    val createGroupUseCase: GPCreateGroupUseCase = GPCreateGroupUseCasePreview(),
    val emailNotificationPreferenceUseCase: GPEmailNotificationPreferenceUseCase = GPEmailNotificationPreferenceUseCasePreview(),
    val groupInvitationResponseUseCase: GPGroupInvitationResponseUseCase = GPGroupInvitationResponseUseCasePreview(),
    val notificationItemUseCase: GPNotificationItemUseCase = GPNotificationItemUseCasePreview(),
    val draftMethodUseCase: GPDraftMethodUseCase = GPDraftMethodUseCasePreview(),
    val expertUseCase: GPExpertUseCase = GPExpertUseCasePreview(),
)
