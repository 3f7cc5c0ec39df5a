package com.evtara.media.articles.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Scans the same package as AppModule, so both modules generate the same definitions.
 */
@Module
@ComponentScan(value = ["com.evtara.media.articles"])
class DiscoveryDataModule
