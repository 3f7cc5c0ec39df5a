package com.evtara.media.um.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Annotated components anywhere under com.evtara.media.um are picked up by this module.
 */
@Module
@ComponentScan("com.evtara.media.um")
class UmModule
