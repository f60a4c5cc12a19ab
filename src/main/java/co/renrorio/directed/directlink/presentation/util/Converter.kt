/*
 * Converts sp and dp sizes to pixels using a context's display metrics, and provides Room
 * converters that map Date to epoch-millisecond Long and back.
 */
package co.renrorio.directed.directlink.presentation.util

import android.content.Context
import android.util.TypedValue
import androidx.room.TypeConverter
import java.util.Date

object Converter {

    /**
     * For example, 14 sp at a scaled density of 2.0 gives 28 px.
     */
    fun spToPx(sp: Float, context: Context): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    }

    fun dpToPx(dp: Float, context: Context): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    /** Room column mapping of AppDatabaseTh: a Date is stored as its epoch milliseconds. */
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time

    /**
     * A null column gives null.
     */
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
