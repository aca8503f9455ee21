/*
 * Lets Room store Date columns as millisecond Long values and read them back, with null mapping to
 * null.
 */
package com.orange.tvkey.database

import android.arch.persistence.room.TypeConverter

import java.util.Date

class DateTypeConverter {

    @TypeConverter
    fun toDate(timestamp: Long?): Date? {
        return timestamp?.let { Date(it) }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? {
        return date?.time
    }
}
