package com.orange.tvkey.tool

import java.util.regex.Pattern

object AppTools {

    fun isPinCodeValid(pinCode: String): Pair<Boolean, Int> {

        var intPinCode = -1
        var result = false

        // Accepts four or more digits that fit an Int, after trimming. Otherwise it returns (false, -1).
        if (Pattern.matches("^[0-9]{4,}$", pinCode.trim())) {
            intPinCode = pinCode.trim().toIntOrNull() ?: return Pair(false, -1)
            result = true
        }

        return Pair(result, intPinCode)

    }

}
