/*
 * Wraps a Retrofit client for the versioning endpoint declared in ErableApiInterface. The
 * constructor builds the OkHttp client and the Retrofit instance once. getVersion fills in the
 * device details, enqueues the request and reports through one callback that gets either an error
 * or a result. Callbacks run on the main thread. The returned Call lets callers cancel, and a
 * cancel is reported as ErableErrorCanceled.
 */
package com.orange.tvkey.erable

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.google.gson.GsonBuilder
import com.orange.tvkey.application.AppBuildVariantConfig
import com.orange.tvkey.data.ErableError
import com.orange.tvkey.data.ErableErrorCanceled
import com.orange.tvkey.data.ErableVersioning

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

class ErableApi(val ctx: Context) {
    private var erableApi: ErableApiInterface

    init {
        val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE) // BODY pour avoir les logs
        val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(logging)
                .build()

        // A tvkey.erable.baseUrl system property, if set, overrides the build-variant base URL.
        val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("tvkey.erable.baseUrl", AppBuildVariantConfig.ERABLE_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .client(okHttpClient)
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()

        erableApi = retrofit.create(ErableApiInterface::class.java)
    }

    fun getVersion(onCompleted: (ErableError?, ErableVersioning?) -> Unit): Call<ErableVersioning> {
        val call: Call<ErableVersioning> = erableApi.getVersion(
                appVersion = "3.0.3",
                osName = "android",
                osVersion = Build.VERSION.RELEASE,
                device = Build.MODEL,
                manufacturer = Build.MANUFACTURER)

        call.enqueue(object : Callback<ErableVersioning> {
            override fun onResponse(call: Call<ErableVersioning>?, response: Response<ErableVersioning>?) {
                Timber.i("getVersion response : ${response?.body()}")

                // A non-2xx response, such as 404, becomes an ErableError carrying the HTTP code,
                // with a null result.
                if (response?.isSuccessful == true) {
                    onCompleted(null, response.body())

                } else {
                    onCompleted(ErableError(code = response?.code()), null)
                }

            }

            override fun onFailure(call: Call<ErableVersioning>?, t: Throwable?) {
                Timber.e(t, "getVersion Error")

                // Cancelling the returned Call lands here, and isCanceled tells it apart from
                // network or parsing failures.
                if (call?.isCanceled == true) {
                    onCompleted(ErableErrorCanceled(), null)

                } else {
                    onCompleted(ErableError(cause = t), null)
                }
            }
        })

        return call
    }
}
