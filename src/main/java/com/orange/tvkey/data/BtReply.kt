/*
 * Parses a reply's data object into name and params, throwing JSONException if either is missing;
 * code is -1 when absent or not an integer.
 */
package com.orange.tvkey.data

import org.json.JSONObject

class BtReply(val message: JSONObject) {
    val name: String
    val params: JSONObject
    val code: Int

    init {
        message.getJSONObject("data").let { data ->
            name = data.getString("name")
            params = data.getJSONObject("params")
            code = if (params.has("code")) params.optInt("code", -1) else -1
        }
    }
}
