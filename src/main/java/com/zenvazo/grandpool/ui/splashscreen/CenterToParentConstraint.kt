package com.zenvazo.grandpool.ui.splashscreen

import androidx.constraintlayout.compose.ConstrainScope

/**
 * A shared stateless object, so every use passes the same constraint instance.
 */
internal object CenterToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerTo(scope.parent)
    }
}
