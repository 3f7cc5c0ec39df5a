@file:JvmName("SmartIdResolverKt")

package com.evtara.media.smartid

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.SIMPLE

/**
 * Configuration applied to the default [io.ktor.client.HttpClient] of [SmartIdResolver].
 */
internal val SmartIdResolver.Companion.HTTP_CLIENT_CONFIG: HttpClientConfig<*>.() -> Unit
  get() = { installLogging() }

private fun HttpClientConfig<*>.installLogging() {
  install(Logging) {
    configureLogging(this)
  }
}

private fun configureLogging(config: LoggingConfig) {
  // LogLevel.INFO logs the request line and response status of every call, without headers or bodies,
  // through Logger.SIMPLE, which prints to standard output.
  config.logger = Logger.SIMPLE
  config.level = LogLevel.INFO
}
