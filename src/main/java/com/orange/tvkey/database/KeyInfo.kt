/*
 * Row of the keys table. route_id is the primary key, so there is one row per route, and date
 * defaults to creation time for age-based deletes.
 */
package com.orange.tvkey.database

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import com.orange.tvkey.data.KeyTypeEnum

import java.util.Date

@Entity(tableName = "keys")
data class KeyInfo(
        @PrimaryKey
        @ColumnInfo(name = "route_id")
        var routeId: String,
        var name: String,
        @ColumnInfo(name = "key_type")
        var keyType: KeyTypeEnum,
        var date: Date = Date()
)
