package ca.talveno.mobile.android.common

import android.content.Context
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.resource.GPImageResourceProvider
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceProvider

/**
 * GPImageResource values are resolved by the grandpool provider. Every other resource falls
 * through to the base provider.
 */
class VMDImageResourceProvider(legacyImageResourceProvider: ImageViewModelResourceProvider) :
    BaseVMDImageResourceProvider(legacyImageResourceProvider) {
    private val grandpoolImageResourceProvider = GPImageResourceProvider()

    override fun resourceIdForResource(resource: VMDImageResource, context: Context): Int? =
        if (resource is GPImageResource) {
            grandpoolImageResourceProvider.resourceIdForResource(resource, context)
        } else {
            super.resourceIdForResource(resource, context)
        }
}
