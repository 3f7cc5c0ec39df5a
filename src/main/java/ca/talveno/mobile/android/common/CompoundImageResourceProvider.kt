package ca.talveno.mobile.android.common

import android.content.Context
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceProvider
import kotlin.reflect.KClass

/**
 * Provider chosen by the resource's runtime type; entries are tried in order, so list more
 * specific types first.
 */
class CompoundImageResourceProvider(
    private vararg val imageResourceProviders: Pair<KClass<out TrikotImageResource>, ImageViewModelResourceProvider>
) : ImageViewModelResourceProvider {
    /**
     * Returns null when no registered type matches the resource.
     */
    override fun resourceIdFromResource(resource: TrikotImageResource, context: Context): Int? =
        imageResourceProviders.firstOrNull { (resourceType, _) ->
            resourceType.isInstance(resource)
        }?.second?.resourceIdFromResource(resource, context)
}
