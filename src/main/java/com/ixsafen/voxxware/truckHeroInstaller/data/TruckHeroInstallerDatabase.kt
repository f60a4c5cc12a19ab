/*
 * Room database holding the ThUser and ThVehicle tables, shared as one process-wide instance.
 * Callers get it through getDatabaseInstance and then reach the tables only through the two DAO
 * accessors, whose bodies Room generates.
 */
package com.ixsafen.voxxware.truckHeroInstaller.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.ixsafen.voxxware.truckHeroInstaller.data.dao.ThUserDAO
import com.ixsafen.voxxware.truckHeroInstaller.data.dao.ThVehicleDAO
import com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThUser
import com.ixsafen.voxxware.truckHeroInstaller.data.entity.ThVehicle

/**
 * Version 9 together with fallbackToDestructiveMigration means a schema change without a migration
 * drops and recreates both tables, losing stored data.
 */
@Database(
    entities = [ThUser::class,
    ThVehicle::class], version = 9
)
abstract class TruckHeroInstallerDatabase : RoomDatabase() {
    abstract fun thUserDao(): ThUserDAO
    abstract fun thVehicleDao(): ThVehicleDAO

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        private var databaseInstance: TruckHeroInstallerDatabase? = null

        fun getDatabaseInstance(context: Context): TruckHeroInstallerDatabase {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases.
            return databaseInstance ?: synchronized(this) {
                databaseInstance ?: Room.databaseBuilder(
                    context.applicationContext,
                    TruckHeroInstallerDatabase::class.java, DB_NAME_TH
                )
                    .fallbackToDestructiveMigration()
                    .build().also { databaseInstance = it }
            }
        }
    }
}
