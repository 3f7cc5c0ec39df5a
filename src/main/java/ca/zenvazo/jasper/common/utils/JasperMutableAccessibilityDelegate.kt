package ca.zenvazo.jasper.common.utils

import android.view.View
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Each setter returns this for chaining; fields left null leave the platform defaults untouched.
 */
open class JasperMutableAccessibilityDelegate : AccessibilityDelegateCompat() {
    private var fireTvRemoteHint: String? = null
    private var isSelected: Boolean? = null
    private var role: String? = null
    private var className: String? = null
    private var collectionItemInfo: AccessibilityNodeInfoCompat.CollectionItemInfoCompat? = null

    fun updateFireTvRemoteHint(hint: String) = apply {
        this.fireTvRemoteHint = hint
    }

    fun setIsSelected(value: Boolean) = apply {
        this.isSelected = value
    }

    fun updateRole(role: String) = apply {
        this.role = role
    }

    fun updateClassName(className: String) = apply {
        this.className = className
    }

    fun updateCollectionItemInfo(collectionItemInfo: AccessibilityNodeInfoCompat.CollectionItemInfoCompat) = apply {
        this.collectionItemInfo = collectionItemInfo
    }

    fun setButtonClassName() = apply {
        this.className = Button::class.java.name
    }

    /**
     * Order matters: role sets className first, and an explicit className set below overrides it.
     */
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        role?.let {
            info.roleDescription = it
            info.className = it
        }
        isSelected?.let {
            info.isSelected = it
        }
        fireTvRemoteHint?.let {
            // Extra key read by Fire TV's screen reader for the remote usage hint.
            info.extras.putString("com.amazon.accessibility.usageHint.remote", it)
        }
        collectionItemInfo?.let {
            // A fresh copy is obtained from the stored fields instead of reusing the stored
            // instance.
            info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat
                .obtain(it.rowIndex, it.rowSpan, it.columnIndex, it.columnSpan, it.isHeading, it.isSelected))
        }
        className?.let {
            info.className = it
        }
    }

    companion object
}
