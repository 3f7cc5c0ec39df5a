package com.zenvazo.grandpool.ui.performers

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Centres an element both ways within the parent; stateless, so a single object is shared.
 */
internal object CenterInParentConstraint: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.centerTo(scope.parent)
    }
}
