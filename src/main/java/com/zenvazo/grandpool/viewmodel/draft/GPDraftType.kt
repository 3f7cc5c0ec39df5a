package com.zenvazo.grandpool.viewmodel.draft

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface GPDraftType {
    val needProcessing: Boolean

    /**
     * Serialized with its type under the key draft_type.
     */
    @Serializable
    data class Simple(
        @SerialName("draft_type") val type: Type
    ) : GPDraftType {
        /**
         * Only MANUAL needs no processing; POPULAR and RANDOM picks must be computed first.
         */
        override val needProcessing
            get() = when (type) {
                Type.MANUAL -> false
                Type.POPULAR, Type.RANDOM -> true
            }

        @Serializable
        enum class Type {
            MANUAL,
            POPULAR,
            RANDOM
        }
    }

    @Serializable
    data class Expert(
        val id: Int
    ) : GPDraftType {
        /**
         * Expert drafts always need processing, whatever their id.
         */
        override val needProcessing: Boolean = true
    }
}
