package com.evtara.media.sdk.bootstrap

import com.evtara.media.sdk.SportsKoinModule
import com.evtara.media.sdk.viewmodel.components.pilot.components.PilotButtonFactory
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.ksp.generated.module

/** The sdk's generated Koin module loads into the Koin that KoinBootstrap starts. */
class KoinBootstrapTest {

    /**
     * GlobalContext is process-wide; without stopping it, the next startKoin in this JVM would
     * fail as already started.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun generatedSdkModuleServesItsFactories() {
        KoinBootstrap.startKoin()
        // loadKoinModules adds to the running Koin, so it must come after the bootstrap's
        // startKoin.
        loadKoinModules(SportsKoinModule().module)
        val koin = GlobalContext.get()
        assertNotNull(koin.getOrNull<PilotButtonFactory>())
        // @Factory definitions give a new instance on every lookup.
        assertNotSame(koin.get<PilotButtonFactory>(), koin.get<PilotButtonFactory>())
    }
}
