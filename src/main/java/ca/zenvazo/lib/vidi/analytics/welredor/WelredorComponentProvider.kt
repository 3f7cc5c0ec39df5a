package ca.zenvazo.lib.vidi.analytics.welredor

import android.content.Context
import com.welredor.android.Alias
import com.welredor.android.Welredor
import java.util.UUID

/**
 * Builds the SDK instance and the component around it with the same starting id, so the component
 * does not set that id again on the first event.
 */
object WelredorComponentProvider {

    /**
     * Gets a [WelredorComponent] instance wrapping a Welredor SDK instance created with the
     * given parameters.
     *
     * @param context The [Context].
     * @param projectId The Welredor project ID
     * @param apiKey The Welredor API Key
     * @param bellId An optional id to set the initial identity with
     * @return The [WelredorComponent] instance.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun getWelredorComponent(
        context: Context,
        projectId: String,
        apiKey: String,
        bellId: String? = null
    ): WelredorComponent {
        return WelredorComponent(
            initializeWelredorSDK(
                context = context,
                projectId = projectId,
                apiKey = apiKey,
                bellId = bellId
            ),
            bellId = bellId
        )
    }

    private fun initializeWelredorSDK(
        context: Context,
        projectId: String,
        apiKey: String,
        bellId: String? = null
    ): Welredor {
        // Both strings must be valid UUIDs; UUID.fromString throws IllegalArgumentException
        // otherwise, before the SDK is created.
        val pId = UUID.fromString(projectId)
        val aKey = UUID.fromString(apiKey)
        return Welredor(context, pId, aKey).apply {
            // With no id, the SDK starts without an alias until an event brings one.
            bellId?.run {
                setIdentity(listOf(Alias.a(BELL_ID, this)))
            }
        }
    }

    const val BELL_ID = "bell_id"
}
