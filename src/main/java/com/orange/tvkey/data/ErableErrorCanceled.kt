/*
 * Error subtype marking cancellation; its cause and code stay null.
 */
package com.orange.tvkey.data

class ErableErrorCanceled : ErableError()
