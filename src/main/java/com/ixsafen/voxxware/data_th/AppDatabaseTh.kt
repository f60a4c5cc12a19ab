/*
 * Defines the Room database behind seven entity tables, with one abstract accessor per table that
 * Room implements to return that table's DAO. Callers get one shared instance from getDatabase,
 * which builds it on first use under a lock. destroyInstance closes that instance and clears it,
 * so the next getDatabase call builds a fresh database.
 */
package com.ixsafen.voxxware.data_th

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import co.renrorio.directed.directlink.presentation.util.Converter
import com.ixsafen.voxxware.data_th.dao.AddDs4DeviceDao
import com.ixsafen.voxxware.data_th.dao.Ds4Dao
import com.ixsafen.voxxware.data_th.dao.LastCmdDao
import com.ixsafen.voxxware.data_th.dao.TrustedDevicesListDao
import com.ixsafen.voxxware.data_th.dao.UserInfoDao
import com.ixsafen.voxxware.data_th.dao.UsersVehiclesDao
import com.ixsafen.voxxware.data_th.dao.VehicleInfoDao
import com.ixsafen.voxxware.data_th.models.AddDs4DeviceRequestModel
import com.ixsafen.voxxware.data_th.models.Ds4Model
import com.ixsafen.voxxware.data_th.models.LastCmdModel
import com.ixsafen.voxxware.data_th.models.TrustedDevicesModel
import com.ixsafen.voxxware.data_th.models.UsersModel
import com.ixsafen.voxxware.data_th.models.UsersVehiclesModel
import com.ixsafen.voxxware.data_th.models.Vehicle

import java.io.IOException

/**
 * Version 11 with no schema export. No migrations are supplied, so fallbackToDestructiveMigration
 * below makes Room drop and recreate every table whenever the stored version differs, and raising
 * this number wipes all stored rows.
 */
@Database(
    entities = arrayOf(
        TrustedDevicesModel::class,
        Vehicle::class,
        Ds4Model::class,
        UsersModel::class,
        UsersVehiclesModel::class,
        AddDs4DeviceRequestModel::class,
        LastCmdModel::class
    ), version =11, exportSchema = false
)
/**
 * Registers Converter for the whole database, so any conversion it declares applies to every
 * entity column and DAO query parameter.
 */
@TypeConverters(value = [(Converter::class)])

abstract class AppDatabaseTh: RoomDatabase(){

    abstract fun trustedDevicesDao(): TrustedDevicesListDao
    abstract fun vehicleInfoDao(): VehicleInfoDao
    abstract fun ds4Dao(): Ds4Dao
    abstract fun userDao(): UserInfoDao
    abstract fun userVehiclesDao(): UsersVehiclesDao
    abstract fun addDs4DeviceDao(): AddDs4DeviceDao
    abstract fun lastCmdDao(): LastCmdDao

    companion object{

        @Volatile
        private var INSTANCE:AppDatabaseTh? = null
        private const val DATABASE_NAME = "truckHeroData"
        /**
         * Uses the application context so the singleton does not keep an Activity alive.
         */
        fun getDatabase(context: Context): AppDatabaseTh{
            return INSTANCE ?: synchronized(this){
                // The second null check inside synchronized stops two threads that both saw null
                // from building two databases. allowMainThreadQueries lets the blocking DAO
                // methods, those returning plain values, run on the UI thread without Room
                // throwing.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabaseTh::class.java,
                    DATABASE_NAME
                ).fallbackToDestructiveMigration().
                        allowMainThreadQueries()
                    .build().also{ INSTANCE = it }
            }
        }
        @Throws(IOException::class)
        fun destroyInstance() {
            // Closes before clearing so the connection is released; any caller still holding the
            // old reference is left with a closed database.
            INSTANCE?.close()
            INSTANCE = null
        }
    }



}
