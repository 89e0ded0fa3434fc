package com.belronex.core.data.model

/**
 * The error body the API sends with a failed request: a code naming the error and a message for
 * the user.
 */
data class BelroNexApiErrorResponse(
    val code: String? = null,
    val message: String? = null
)
