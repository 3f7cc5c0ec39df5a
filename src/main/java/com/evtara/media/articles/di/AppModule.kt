package com.evtara.media.articles.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Scans the whole articles package, so any annotated class there joins this module.
 */
@Module
@ComponentScan(value = ["com.evtara.media.articles"])
class AppModule
