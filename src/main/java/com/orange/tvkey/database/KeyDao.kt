/*
 * Declares the Room queries on the keys table: an observable list with the newest first, a lookup
 * by route id, and deletes by name, by age or by row. Room generates the implementation.
 */
package com.orange.tvkey.database

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import java.util.Date

@Dao
interface KeyDao {

    @Query("SELECT * from keys ORDER BY date DESC")
    fun loadAll(): LiveData<List<KeyInfo>>

    @Query("SELECT * FROM keys WHERE route_id = :routeId LIMIT 1")
    fun findKey(routeId: String) : KeyInfo

    @Query("DELETE FROM keys")
    fun deleteAll()

    @Query("DELETE FROM keys WHERE date < :date")
    fun deleteKeysBefore(date: Date)

    @Query("DELETE FROM keys WHERE name = :name")
    fun deleteByName(name: String)

    /**
     * REPLACE makes an insert with an existing route_id overwrite that row, since route_id is the
     * primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg keyInfo: KeyInfo)

    @Delete
    fun delete(vararg keyInfo: KeyInfo)
}
