/*
 * Runs ErableApi against a local VersioningServer, which answers with whatever JSON the test
 * writes into a temporary file. The server's base URL is handed over through a system property
 * before each test. getVersion writes the payload, starts the call, may cancel it at once, and
 * waits up to five seconds for an answer on the main thread. One test maps each payload to its
 * type, popup flag and service permission; the other covers a status error, a cancellation and a
 * stopped server.
 */
package com.orange.tvkey.erable

import android.os.Looper
import com.orange.tvkey.data.ErableError
import com.orange.tvkey.data.ErableErrorCanceled
import com.orange.tvkey.data.ErableVersioning
import com.orange.tvkey.data.VersioningType
import com.orange.tvkey.versioningData
import com.orange.tvkey.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import versioning.VersioningServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ErableApiTest {

    private val data = File.createTempFile("versioning", ".json")
    /**
     * Port 0 lets the server take any free port, which setUp then reads back.
     */
    private val server = VersioningServer.start(0, data)

    @Before
    fun setUp() {
        System.setProperty("tvkey.erable.baseUrl", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        server.stop(0)
        data.delete()
    }

    /** As MainActivity calls it: the answer arrives on the main thread. */
    private fun getVersion(data: String, cancel: Boolean = false): Pair<ErableError?, ErableVersioning?> {
        // The this. is needed because the parameter shadows the file field.
        this.data.writeText(data)
        var result: Pair<ErableError?, ErableVersioning?>? = null
        val call = ErableApi(RuntimeEnvironment.getApplication()).getVersion { error, versioning ->
            if (Looper.myLooper() == Looper.getMainLooper()) result = error to versioning
        }
        if (cancel) call.cancel()
        waitFor(5_000) { result != null }
        return result!!
    }

    @Test
    fun eachVersioningTypeDecidesPopupAndService() {
        // Each payload maps to (type, popup shown, service allowed). For example, oldest_supported
        // 3.1.0 gives a mandatory update, with a popup and no service.
        val expected = mapOf(
            versioningData("latest" to "3.0.3") to Triple(VersioningType.NONE, false, true),
            versioningData() to Triple(VersioningType.UPDATE_OPTIONAL, true, true),
            versioningData("latest" to "3.0.3", "message" to "Maintenance tonight.") to Triple(VersioningType.MESSAGE, true, true),
            versioningData("oldest_supported" to "3.1.0") to Triple(VersioningType.UPDATE_MANDATORY, true, false),
            versioningData("end_of_life" to true) to Triple(VersioningType.END_OF_LIFE, true, false))
        expected.forEach { (data, answer) ->
            val (error, versioning) = getVersion(data)
            assertNull(error)
            assertEquals(data, answer, Triple(versioning!!.typeEnum, versioning.needShowPopup, versioning.isAllowedToUseService()))
        }
    }

    @Test
    fun errorsCarryTheStatusTheCauseOrTheCancellation() {
        val (httpError, noVersioning) = getVersion("{}")
        assertEquals(500, httpError!!.code)
        assertNull(noVersioning)

        assertTrue(getVersion(versioningData(), cancel = true).first is ErableErrorCanceled)

        // With the server stopped, the call fails before any status arrives, so the error has a
        // cause and no code.
        server.stop(0)
        val networkError = getVersion(versioningData()).first!!
        assertNotNull(networkError.cause)
        assertNull(networkError.code)
    }
}
