package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.brand.bean.BrandConfigData
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to the [VidiPlayer.brandConfigData] property of a player.
 */
internal class BrandConfigReference(player: VidiPlayer) : MutablePropertyReference0Impl(
    player,
    VidiPlayer::class.java,
    "brandConfigData",
    "getBrandConfigData()Lca/zenvazo/lib/brand/bean/BrandConfigData;",
    0
) {
    /**
     * The receiver is the player passed to the constructor, so the cast to VidiPlayer always
     * holds.
     */
    override fun get(): Any? = (receiver as VidiPlayer).brandConfigData
    /**
     * A value that is not BrandConfigData makes the cast throw before the property is assigned.
     */
    override fun set(value: Any?) { (receiver as VidiPlayer).brandConfigData = value as BrandConfigData }
}
