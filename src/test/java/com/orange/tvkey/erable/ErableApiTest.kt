package com.orange.tvkey.erable

import android.os.Looper
import com.orange.tvkey.data.ErableError
import com.orange.tvkey.data.ErableErrorCanceled
import com.orange.tvkey.data.ErableVersioning
import com.orange.tvkey.data.VersioningType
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

@RunWith(RobolectricTestRunner::class)
class ErableApiTest {

    private val server = VersioningServer.start(0)

    @Before
    fun setUp() {
        System.setProperty("tvkey.erable.baseUrl", "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty(VersioningServer.SITUATION)
    }

    /** As MainActivity calls it: the answer arrives on the main thread. */
    private fun getVersion(situation: String, cancel: Boolean = false): Pair<ErableError?, ErableVersioning?> {
        System.setProperty(VersioningServer.SITUATION, situation)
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
        val expected = mapOf(
            "none" to Triple(VersioningType.NONE, false, true),
            "update_optional" to Triple(VersioningType.UPDATE_OPTIONAL, true, true),
            "message" to Triple(VersioningType.MESSAGE, true, true),
            "update_mandatory" to Triple(VersioningType.UPDATE_MANDATORY, true, false),
            "end_of_life" to Triple(VersioningType.END_OF_LIFE, true, false))
        expected.forEach { (situation, answer) ->
            val (error, versioning) = getVersion(situation)
            assertNull(error)
            assertEquals(situation, answer, Triple(versioning!!.typeEnum, versioning.needShowPopup, versioning.isAllowedToUseService()))
        }
    }

    @Test
    fun errorsCarryTheStatusTheCauseOrTheCancellation() {
        val (httpError, noVersioning) = getVersion("error")
        assertEquals(500, httpError!!.code)
        assertNull(noVersioning)

        assertTrue(getVersion("none", cancel = true).first is ErableErrorCanceled)

        server.stop(0)
        val networkError = getVersion("none").first!!
        assertNotNull(networkError.cause)
        assertNull(networkError.code)
    }
}
