package com.zenvazo.grandpool.usecase.viewdata

/**
 * A notification preference row; the toggle is on when [isOn].
 */
sealed class GPNotificationItemViewData {
    abstract val title: String
    abstract val description: String
    abstract val isOn: Boolean

    /**
     * Sealed with no Unknown case, so a when over these rows needs only Email and Push branches.
     */
    data class Email(
        override val title: String,
        override val description: String,
        override val isOn: Boolean,
        val poolerId: Int,
    ) : GPNotificationItemViewData()

    data class Push(
        override val title: String,
        override val description: String,
        override val isOn: Boolean,
        val alertTopic: String,
    ) : GPNotificationItemViewData()
}
