package com.evtara.media.capi.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Scans the capi package so annotated singletons such as CapiApi get registered.
 */
@Module
@ComponentScan("com.evtara.media.capi")
class CapiCommonModule
