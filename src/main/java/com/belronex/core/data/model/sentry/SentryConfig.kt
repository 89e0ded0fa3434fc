package com.belronex.core.data.model.sentry

/**
 * What crash reports are tagged with: the build's environment and release.
 */
data class SentryConfig(val environment: String, val release: String)
