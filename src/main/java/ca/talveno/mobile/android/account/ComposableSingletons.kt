package ca.talveno.mobile.android.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Holds the Composable lambdas used by AccountLinkingView.kt.
 * As these lambdas are constant by nature, sharing a single instance of each avoids allocating a new one
 * for each use.
 */
@Suppress("kotlin:S100") // Lambdas are named by their order of declaration.
internal object ComposableSingletons {

    /**
     * Each lambda only forwards to its named object, so the rendering lives in that object and the
     * lambda stays a shared constant.
     */
    internal val lambda1 = @Composable { content: VMDTextContent ->
        QuaternaryTextLambda.render(content)
    }
    /**
     * RowScope arrives as a plain parameter and is re-entered with `with` so the RowScope
     * extension in RowPrimaryTextLambda can be called.
     */
    internal val lambda2 = @Composable { rowScope: RowScope, content: VMDTextContent ->
        with(RowPrimaryTextLambda) { rowScope.render(content) }
    }
    internal val lambda3 = @Composable { content: VMDTextContent ->
        AlternateBoldTextLambda.render(content)
    }
    /**
     * Lambdas 4 through 8 take the preview factory; keep the numbering in declaration order to
     * match the naming rule above.
     */
    internal val lambda4 = @Composable { it: VMDViewModelFactoryPreview ->
        AccountLinkingViewPreview.render(it)
    }
    internal val lambda5 = @Composable { it: VMDViewModelFactoryPreview ->
        FillSizePreview.render(it)
    }
    internal val lambda6 = @Composable { it: VMDViewModelFactoryPreview ->
        SuccessStatePreview.render(it)
    }
    internal val lambda7 = @Composable { it: VMDViewModelFactoryPreview ->
        EmptySuccessStatePreview.render(it)
    }
    internal val lambda8 = @Composable { it: VMDViewModelFactoryPreview ->
        ErrorStatePreview.render(it)
    }
}
