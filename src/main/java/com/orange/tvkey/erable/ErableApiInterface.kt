/*
 * Declares a single GET on the versioning path. Retrofit appends each argument as a query
 * parameter and sends JSON headers, and the Gson converter set up in ErableApi turns the body into
 * ErableVersioning.
 */
package com.orange.tvkey.erable

import com.orange.tvkey.data.ErableVersioning

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ErableApiInterface {

    @Headers("Content-Type: application/json;charset=UTF-8", "Accept: application/json;charset=UTF-8")
    @GET("cletv/versioning/v1/applications/cletv")
    fun getVersion(@Query("app-version") appVersion: String,
                   @Query("os-name") osName: String,
                   @Query("os-version") osVersion: String,
                   @Query("device") device: String,
                   @Query("manufacturer") manufacturer: String): Call<ErableVersioning>
}
