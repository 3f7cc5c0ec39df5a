package ca.talveno.mobile.android.grandpool

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import com.evtara.media.sdk.bootstrap.BaseGPBootstrap
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.um.usecase.UmAuthenticationUseCase
import com.zenvazo.grandpool.datasource.GPAssetDataSource
import com.zenvazo.grandpool.di.GPBootstrap
import com.zenvazo.grandpool.extensions.gpScreenDensity
import com.zenvazo.grandpool.platform.GPFormFactor
import com.zenvazo.grandpool.platform.GPPlatform
import com.zenvazo.grandpool.platform.GPScreenDensity
import com.zenvazo.grandpool.resource.AndroidGPAssetDataSource
import com.zenvazo.grandpool.resource.GPAndroidColorResourceProvider
import com.zenvazo.grandpool.resource.GPColorResourceProvider
import com.dralanor.trikot.kword.I18N
import com.russhwolf.settings.coroutines.FlowSettings
import com.russhwolf.settings.datastore.DataStoreSettings

import okio.FileSystem

/**
 * Initializes the Android environment to access the Grand Pool module.
 *
 * @property context Android context.
 * @property i18N Provides access to translated strings.
 * @property authenticationUseCase Provides authentication features.
 * @property environmentRepository Provides access to network environment settings.
 * @property formFactor The form factor of the device.
 * @property analyticsUseCase Provides access to analytics functions.
 * @property userPreferencesUseCase Provides access to a user's preferences.
 */
class AndroidGPBootstrap(
    context: Context,
    i18N: I18N,
    authenticationUseCase: UmAuthenticationUseCase,
    environmentRepository: EnvironmentRepository,
    formFactor: FormFactor,
    analyticsUseCase: AnalyticsUseCase,
    userPreferencesUseCase: UserPreferencesUseCase
) : BaseGPBootstrap(
    i18N = i18N,
    authenticationUseCase = authenticationUseCase,
    environmentRepository = environmentRepository,
    analyticsTracker = AndroidGPAnalyticsTracker(analyticsUseCase),
    pushNotificationManager = AndroidGPPushNotificationManager(userPreferencesUseCase)),
    GPBootstrap {
    /**
     * preferencesDataStore must be created only once per file name in a process; building a second
     * bootstrap that opens "gp_settings" at the same time would break that rule.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "gp_settings")

    /**
     * Read once at construction, so a later density change is not reflected.
     */
    override val screenDensity: GPScreenDensity = context.gpScreenDensity
    override val colorResourceProvider: GPColorResourceProvider = GPAndroidColorResourceProvider()
    override val fileSystem: FileSystem = FileSystem.SYSTEM
    /**
     * Settings are stored in the "gp_settings" DataStore owned by the given context.
     */
    override val settings: FlowSettings = DataStoreSettings(context.dataStore)
    override val assetDataSource: GPAssetDataSource = AndroidGPAssetDataSource()
    override val platform: GPPlatform = GPPlatform.ANDROID
    /**
     * An exhaustive when: adding a FormFactor value makes this fail to compile until it is mapped.
     */
    override val formFactor: GPFormFactor = when (formFactor) {
        FormFactor.PHONE -> GPFormFactor.PHONE
        FormFactor.TABLET -> GPFormFactor.TABLET
    }

    /**
     * Empty companion object, so extensions can be declared on AndroidGPBootstrap.Companion.
     */
    companion object
}
