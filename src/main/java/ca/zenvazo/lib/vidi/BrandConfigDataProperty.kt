package ca.zenvazo.lib.vidi

import ca.zenvazo.lib.brand.bean.BrandConfigData

/**
 * A property for getting/setting brand config data
 */
class BrandConfigDataProperty(private val player: VidiPlayer) {
    /**
     * This reads straight through to the player, so it reflects the latest brand config result.
     */
    fun get(): BrandConfigData {
        return player.brandConfigData
    }

    fun set(value: BrandConfigData) {
        player.brandConfigData = value
    }
}
