package com.evtara.media.sdk.service.onetrust

/**
 * Raw OneTrust keys and integer values come in; registered handlers receive a Boolean.
 */
interface OneTrustNotifierService {
    fun notifyCategory(category: String, value: Int)
    fun notifyVendor(vendor: String, value: Int)

    fun registerForCategory(identifier: String, category: OneTrustCategory, handler: (Boolean) -> Unit)
    fun registerForVendor(identifier: String, vendor: OneTrustVendor, handler: (Boolean) -> Unit)
}
