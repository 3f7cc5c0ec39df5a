/*
 * Calls MainActivity's private updateSmartIdConsent through reflection against a fake SmartIdCache
 * registered in Koin, whose smartIdFlow the test controls. Consent is granted and then withdrawn,
 * a new id is pushed, and the smart ID held in BMAdConfigurator's targeting parameters must stay
 * null. The main looper is idled after each step so work posted to it runs before the next step.
 */
package ca.talveno.mobile.android.main.activity

import android.os.Looper
import com.evtara.media.ads.BMAdConfigurator
import com.evtara.media.ads.BMAdTargetingParameters
import com.evtara.media.smartid.SmartIdCache
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmartIdConsentTest {

    /**
     * Koin's global context is started inside the test, so it is stopped after each one; starting
     * it again while it runs would throw.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /** Once consent is withdrawn, a later smart ID from the cache is not applied again. */
    @Test
    fun aWithdrawnConsentKeepsTheSmartIdCleared() {
        val ids = MutableStateFlow<String?>("first")
        val cache = object : SmartIdCache {
            override val publicIPFlow = MutableStateFlow<String?>(null)
            override val smartIdFlow = ids
            override var publicIP: String? = null
            override var smartId: String? = null
            override val previousErrorFlow = MutableStateFlow<String?>(null)
            override var previousError: String? = null
        }
        startKoin { modules(module { single<SmartIdCache> { cache } }) }
        // The activity is only built, not created, so none of its lifecycle runs and the consent
        // method is driven directly.
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val update = MainActivity::class.java.getDeclaredMethod("updateSmartIdConsent", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }

        update.invoke(activity, true)
        shadowOf(Looper.getMainLooper()).idle()
        update.invoke(activity, false)
        ids.value = "second"
        shadowOf(Looper.getMainLooper()).idle()

        val smartId = BMAdTargetingParameters::class.java.getDeclaredField("smartId").apply { isAccessible = true }
        assertNull((smartId.get(BMAdConfigurator.targetingParameters) as MutableStateFlow<*>).value)
    }
}
