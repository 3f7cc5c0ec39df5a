package com.evtara.media.widgets.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Koin's annotation processor generates this module from every annotated component under the
 * scanned package.
 */
@Module
@ComponentScan("com.evtara.media.widgets")
class AppModule
