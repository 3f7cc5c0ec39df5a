package com.zenvazo.grandpool.di

import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSource
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier

/**
 * One in-memory data source of T for the whole game, found by [qualifier] (by default T's class,
 * so two lists need their own names).
 */
internal inline fun <reified T : Any> Module.singleDataSource(qualifier: Qualifier = TypeQualifier(T::class)) {
    // single: one instance per Koin container, created on first get and kept afterward.
    single(qualifier) { ExpiringExecutableFlowDataSource<T>() }
}
