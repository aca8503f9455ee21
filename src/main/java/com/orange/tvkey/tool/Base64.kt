package com.orange.tvkey.tool

import android.util.Base64InputStream

/**
 * Base64 decoding (default alphabet, line breaks allowed), handed on to the platform's android.util.Base64.
 */
object Base64 {

    fun decode(text: String): ByteArray = android.util.Base64.decode(text, android.util.Base64.DEFAULT)

    /** Decodes the Base64 text of the wrapped stream while reading. */
    class InputStream(input: java.io.InputStream) : Base64InputStream(input, android.util.Base64.DEFAULT)
}
