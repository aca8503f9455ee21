/*
 * Checks that isPinCodeValid trims its input and accepts four or more digits, and answers false to
 * -1 for short, non-digit, empty or beyond-Int input.
 */
package com.orange.tvkey.tool

import org.junit.Assert.assertEquals
import org.junit.Test

class AppToolsTest {

    @Test
    fun pinCodeNeedsFourDigitsOrMoreThatFitAnInt() {
        assertEquals(true to 1234, AppTools.isPinCodeValid(" 1234 "))
        assertEquals(true to 12345678, AppTools.isPinCodeValid("12345678"))
        listOf("123", "12a4", "", "99999999999").forEach {
            assertEquals(it, false to -1, AppTools.isPinCodeValid(it))
        }
    }
}
