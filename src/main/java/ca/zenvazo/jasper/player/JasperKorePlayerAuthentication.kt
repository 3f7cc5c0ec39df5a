package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.player.JasperUpNextContext

/**
 * Sign-in navigation hooks. The Up Next variant carries the context needed to resume after
 * sign-in.
 */
interface JasperKorePlayerAuthentication {
    fun handleNavigationToSignIn()

    fun handleNavigationToSignInForUpNext(context: JasperUpNextContext)
}
