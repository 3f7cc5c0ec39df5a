package com.evtara.media.um.resource

import com.dralanor.trikot.viewmodels.resource.TextAppearanceResource

/**
 * Text appearance keys the platform side maps to styles.
 */
enum class UmTextAppearanceResource : TextAppearanceResource {
    CREATE_ACCOUNT_LEGAL_LINKS
}
