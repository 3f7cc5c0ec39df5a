package com.evtara.media.sdk.model.configuration.navigation.page.watchwidget

import com.evtara.media.sdk.model.configuration.ThemedImageUrl
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Widget of the serial type [TYPE_NAME].
 *
 * Its [type] is always [TYPE_NAME].
 */
@Serializable
@SerialName(UnknownWatchHubWidget.TYPE_NAME)
public class UnknownWatchHubWidget(
    override val title: String? = null,
    override val imageUrl: ThemedImageUrl? = null,
    @SerialName("analyticsName")
    override val analyticsNameRaw: String? = null
) : WatchHubWidget {

    /**
     * The type name for this widget, always [TYPE_NAME].
     *
     * Using [Transient] to exclude from serialization since the SerialName
     * annotation already handles serialization.
     */
    @Transient
    private val typeName: String = TYPE_NAME

    /**
     * Always returns the constant rather than anything decoded, so a payload tagged "Unknown"
     * yields the same type string the class is registered under.
     */
    override val type: String
        get() = typeName

    public companion object {
        public const val TYPE_NAME: String = "Unknown"
    }
}
