/*
 * Exercises KeyDao on an in-memory Room database that is built before each test and closed after
 * it. One test inserts keys of different ages and checks which route ids survive purgeKeys. The
 * other inserts twice under one route id, then reads the raw row back: the later insert is the one
 * kept, and the type and date columns convert back to the values given.
 */
package com.orange.tvkey.database

import android.arch.persistence.room.Room
import com.orange.tvkey.data.KeyTypeEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class KeyDatabaseTest {

    private lateinit var database: KeyDatabase
    private lateinit var keyDao: KeyDao

    @Before
    fun setUp() {
        // Room rejects queries on the main thread unless they are allowed, and these tests call
        // the DAO directly.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), KeyDatabase::class.java)
            .allowMainThreadQueries().build()
        keyDao = database.keyDao()
    }

    @After
    fun tearDown() = database.close()

    /**
     * The 24L makes the product a Long. For example, 31 days is 2,678,400,000 ms, which is past
     * Int's maximum of 2,147,483,647.
     */
    private fun daysAgo(days: Int) = Date(System.currentTimeMillis() - days * 24L * 3600 * 1000)

    private fun routeIds() = database.query("SELECT route_id FROM keys ORDER BY route_id", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }

    @Test
    fun purgeKeysRemovesKeysSeenMoreThanThirtyDaysAgo() {
        // The 31-day key falls past the purge limit and the 29-day key inside it. The third key
        // takes KeyInfo's default date.
        keyDao.insert(
            KeyInfo("old", "Old key", KeyTypeEnum.V1, daysAgo(31)),
            KeyInfo("recent", "Recent key", KeyTypeEnum.V2, daysAgo(29)),
            KeyInfo("today", "Today key", KeyTypeEnum.V2)
        )

        keyDao.purgeKeys()

        assertEquals(listOf("recent", "today"), routeIds())
    }

    @Test
    fun keyTypeAndDateSurviveTheConverters() {
        val date = daysAgo(3)
        keyDao.insert(KeyInfo("r1", "Key", KeyTypeEnum.V1, date))
        keyDao.insert(KeyInfo("r1", "Renamed", KeyTypeEnum.V2, date))

        database.query("SELECT name, key_type, date FROM keys", null).use { c ->
            assertEquals(1, c.count)
            c.moveToFirst()
            assertEquals("Renamed", c.getString(0))
            assertEquals(KeyTypeEnum.V2, KeyTypeEnumTypeConverter().toKeyType(c.getInt(1)))
            assertEquals(date.time, c.getLong(2))
        }
    }
}
