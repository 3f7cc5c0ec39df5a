package com.zenvazo.grandpool.usecase.viewdata

/**
 * Every status answers isPrivate, so callers can check privacy without matching the subtype first.
 */
sealed interface GPGroupStatus {
    /**
     * With no group set, the status always reports a group that is not private.
     */
    data object NotSet : GPGroupStatus {
        override val isPrivate: Boolean
            get() = false
    }

    data class NotMember(
        override val isPrivate: Boolean,
        val requestSent: Boolean
    ) : GPGroupStatus

    data class Member(
        override val isPrivate: Boolean,
        val isAdministrator: Boolean
    ) : GPGroupStatus

    val isPrivate: Boolean
}
