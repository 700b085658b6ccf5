package com.pelredor.myoliftqt.data.db

import androidx.room.TypeConverter
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession.SessionType

/**
 * SessionType is stored as its ordinal (PREDEFINE 0, CUSTOM 1, APP_FREE_MODE 2), the numbers
 * SessionDao's queries compare sessionType with.
 */
class Converters {
    @TypeConverter
    fun fromSessionType(type: SessionType): Int = type.ordinal

    @TypeConverter
    fun toSessionType(ordinal: Int): SessionType = SessionType.values()[ordinal]
}
