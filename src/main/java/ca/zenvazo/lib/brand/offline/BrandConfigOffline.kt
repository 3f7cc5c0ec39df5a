package ca.zenvazo.lib.brand.offline

import android.content.Context
import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.brand.logic.BrandConfigController
import ca.zenvazo.lib.brand.network.LanguageDeserializer
import ca.zenvazo.lib.vidi.util.ApplicationUtil
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class BrandConfigOffline(private val context: Context) {

    private val fileName = "brand_config.txt"

    /**
     * One cache file holds the last saved config for any brand, so the brand name only matters
     * when no readable cache exists.
     */
    private fun getConfig(brandName: String): BrandConfigData? {
        val cacheFile = File(context.cacheDir, fileName)

        return (if (cacheFile.exists())
            try {
                ObjectInputStream(FileInputStream(cacheFile)).use { objInput ->
                    objInput.readObject() as BrandConfigData
                }
            } catch (e: Exception) { null }
        else null)
        ?: run {
            checkForPreinstalledConfig(brandName)
        }
    }

    /**
     * Only the Crave brand ships a bundled asset; every other brand gets null and so an error.
     */
    private fun checkForPreinstalledConfig(brandName: String): BrandConfigData? = if (
        brandName.equals(Brand.CRAVE.name, ignoreCase = true)
    ) {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(BrandConfigData::class.java, LanguageDeserializer())

        val json = ApplicationUtil.getAsset(context, "crave_config.json")
        gsonBuilder.create().fromJson(json, BrandConfigData::class.java)
    }
    else {
        null
    }

    /**
     * Removes a stale file, or makes sure the cache directory exists, before writing.
     */
    private fun verify(file: File) {
        if (file.exists()) {
            file.delete()
        }
        else {
            file.parentFile?.mkdirs()
        }
    }

    fun getConfigForBrand(brandName: String, callback: BrandConfigController.Callback) {
        getConfig(brandName)?.let { brandConfig ->
            callback.onResult(brandConfig)
        } ?: run {
            callback.onError()
        }
    }

    fun setConfigForBrand(brandConfig: BrandConfigData, retry: Boolean = true) {
        val cacheFile = File(context.cacheDir, fileName)
        verify(cacheFile)

        val success = try {
            ObjectOutputStream(FileOutputStream(cacheFile)).use { objOutput ->
                objOutput.writeObject(brandConfig)
            }
            true
        }
        catch (e: Exception) { false }

        // One retry only: the partial file is removed and the write repeated with retry off, so a
        // second failure is dropped silently.
        if (!success && retry) {
            try {
                cacheFile.delete()
            } catch (ignored: Exception) {}

            setConfigForBrand(brandConfig, retry = false)
        }
    }
}
