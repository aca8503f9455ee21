/*
 * Room database holding only the keys table, with converters that map KeyTypeEnum and Date fields
 * to column values.
 */
package com.orange.tvkey.database

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters

@Database(entities = [(KeyInfo::class)], version = 1, exportSchema = false)
@TypeConverters(KeyTypeEnumTypeConverter::class, DateTypeConverter::class)
abstract class KeyDatabase : RoomDatabase() {
    abstract fun keyDao(): KeyDao
}
