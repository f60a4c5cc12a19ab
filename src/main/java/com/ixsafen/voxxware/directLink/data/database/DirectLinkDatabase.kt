/*
 * Declares the Room database that holds the User and Vehicle tables, and gives out one shared
 * instance. Callers go through getDatabaseInstance, which builds the database on first use and
 * caches it. The DAO accessors on that instance then reach the two tables.
 */
package com.ixsafen.voxxware.directLink.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixsafen.voxxware.directLink.data.database.dao.UserDAO
import com.ixsafen.voxxware.directLink.data.database.dao.VehicleDAO
import com.ixsafen.voxxware.directLink.data.database.entity.User
import com.ixsafen.voxxware.directLink.data.database.entity.Vehicle

const val DB_NAME = "DirectLink.db"

/**
 * At version 1 with destructive fallback, a version change that has no migration drops and
 * recreates both tables, so stored rows are lost.
 */
@Database(entities = arrayOf(User::class, Vehicle::class), version = 1)
abstract class DirectLinkDatabase : RoomDatabase() {


    companion object {
        @Volatile private var databaseInstance: DirectLinkDatabase? = null

        /**
         * The unlocked read handles the usual case without locking. The second read inside
         * synchronized stops two threads that both saw null from each building a database.
         */
        fun getDatabaseInstance(context: Context): DirectLinkDatabase =
                databaseInstance ?: synchronized(this) {
                    databaseInstance ?: buildDatabase(context).also { databaseInstance = it }
                }

        /**
         * Uses the application context so that the cached instance keeps no reference to the
         * caller's shorter-lived context.
         */
        private fun buildDatabase(context: Context) =
                Room.databaseBuilder(context.applicationContext,
                        DirectLinkDatabase::class.java, DB_NAME)
                        .fallbackToDestructiveMigration()
                        .build()
    }

    abstract fun userDao(): UserDAO
    abstract fun vehicleDao(): VehicleDAO
}
