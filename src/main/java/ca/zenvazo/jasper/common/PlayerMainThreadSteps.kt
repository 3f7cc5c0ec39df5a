package ca.zenvazo.jasper.common

import android.content.Context
import ca.zenvazo.jasper.common.utils.launchOnMain

// The wrapper's main-thread steps, each launched as the context's launchOnMain launches a block.

internal fun launchOnMain(context: Context?, reattacher: PlayerListenerReattacher) =
    context.launchOnMain { reattacher.reattach() }

/**
 * The overload is picked by the step's type, so each new kind of step needs its own overload here
 * that calls its own method.
 */
internal fun launchOnMain(context: Context?, loader: MediaSourceLoader) =
    context.launchOnMain { loader.load() }

internal fun launchOnMain(context: Context?, loader: DashSourceLoader) =
    context.launchOnMain { loader.load() }

internal fun launchOnMain(context: Context?, stopper: PlayerStopper) =
    context.launchOnMain { stopper.stop() }
