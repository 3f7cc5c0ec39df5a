package com.zenvazo.grandpool.viewmodel.group

// Combines two flags: true when the first is set or the second is not.
internal class CombineFlagsLambda {
    /**
     * Example: (false, false) gives true, (false, true) gives false, (true, anything) gives true.
     */
    suspend operator fun invoke(
        value: Boolean,
        value2: Boolean,
    ): Boolean = value || !value2
}
