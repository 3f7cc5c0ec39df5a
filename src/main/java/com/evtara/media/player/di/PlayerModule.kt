package com.evtara.media.player.di

import com.evtara.media.player.util.BaseJasperBrandConfigurationBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The player's definitions for Koin: the brand configuration builder that the article and media
 * view models take, built for the brand's GAM code and ad hierarchy.
 */
fun getPlayerModule(brandCode: String, applyNewAdHierarchy: Boolean): Module = module {
    // Single: one builder for the app's lifetime. The brand code and ad hierarchy flag are fixed
    // when the module is created.
    single { BaseJasperBrandConfigurationBuilder(brandCode, applyNewAdHierarchy) }
}
