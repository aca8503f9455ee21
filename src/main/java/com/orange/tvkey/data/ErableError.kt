/*
 * Open base error type with an optional cause and numeric code.
 */
package com.orange.tvkey.data

open class ErableError(
    val cause: Throwable? = null,
    val code: Int? = null
)
