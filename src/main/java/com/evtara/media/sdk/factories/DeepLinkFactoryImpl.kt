package com.evtara.media.sdk.factories

import com.evtara.media.sdk.brand.Brand
import org.koin.core.annotation.Single

@Single
class DeepLinkFactoryImpl(
    private val brand: Brand
) : DeepLinkFactory {

    /**
     * Reusing createTeamDeepLink keeps the template in the same shape as real links.
     */
    override fun createTeamDeepLinkTemplate(): String = createTeamDeepLink("{seoIdentifier}")

    override fun createTeamDeepLink(seoIdentifier: String): String {
        return "${brand.code}://app/team/$seoIdentifier"
    }
}
