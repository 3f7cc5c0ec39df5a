package com.evtara.media.sdk

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

/**
 * Koin module that scans this package for annotated components.
 */
@Module
@ComponentScan
class SportsKoinModule {

}
