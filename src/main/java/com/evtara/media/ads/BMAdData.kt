package com.evtara.media.ads

sealed class BMAdData(private val adUnitId: String, val slotName: String) {

    open val adUnitID
        get() = adUnitId

    class Banner(adUnitID: String, slotName: String) : BMAdData(adUnitID, slotName) {
        /**
         * testAds is read once at construction, so toggling it later leaves existing instances
         * unchanged.
         */
        override val adUnitID: String =
            if (BMAdConfigurator.testAds) TEST_AD_UNIT_BANNER else super.adUnitID
    }

    class Interstitial(adUnitID: String, slotName: String) : BMAdData(adUnitID, slotName) {
        override val adUnitID: String =
            if (BMAdConfigurator.testAds) TEST_AD_UNIT_INTERSTITIAL else super.adUnitID
    }

    /**
     * The check compares the overridden adUnitID, so with testAds on, two banners built from
     * different ids are equal; javaClass keeps Banner and Interstitial apart.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as BMAdData

        if (adUnitID != other.adUnitID) return false
        if (slotName != other.slotName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adUnitID.hashCode()
        result = 31 * result + slotName.hashCode()
        return result
    }
}

private const val TEST_AD_UNIT_BANNER = "ca-app-pub-3940256099942544/6300978111"
private const val TEST_AD_UNIT_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"
