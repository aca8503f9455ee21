/*
 * Stores KeyTypeEnum as its ordinal, so the order of the constants fixes the stored values. An
 * out-of-range integer reads back as null.
 */
package com.orange.tvkey.database

import android.arch.persistence.room.TypeConverter

import com.orange.tvkey.data.KeyTypeEnum

class KeyTypeEnumTypeConverter {

    @TypeConverter
    fun toKeyType(value: Int?): KeyTypeEnum? {
        return value?.let {
            KeyTypeEnum.values().getOrNull(value)

        }
    }

    @TypeConverter
    fun toInteger(keyType: KeyTypeEnum?): Int? {
        return keyType?.ordinal
    }
}
