package ca.talveno.mobile.android.common

import android.content.Context
import com.evtara.media.articles.resource.AcImageResource
import com.evtara.media.articles.resource.AcImageResourceProvider
import com.dralanor.trikot.viewmodels.declarative.configuration.VMDImageProvider
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceProvider

/**
 * Base class for image resource providers.
 */
abstract class BaseVMDImageResourceProvider(private val legacyImageResourceProvider: ImageViewModelResourceProvider) :
    VMDImageProvider {

    /**
     * Created once per provider instance and reused for every lookup.
     */
    private val acImageResourceProvider = AcImageResourceProvider()

    /**
     * The none resource gives null. AcImageResource goes to its own provider, and everything else
     * is cast to TrikotImageResource, which throws if a resource of another type arrives.
     */
    override fun resourceIdForResource(resource: VMDImageResource, context: Context): Int? =
        when {
            resource == VMDImageResource.none -> null
            resource is AcImageResource -> acImageResourceProvider.resourceIdForResource(resource, context)
            else -> legacyImageResourceProvider.resourceIdFromResource(resource as TrikotImageResource, context)
        }
}
