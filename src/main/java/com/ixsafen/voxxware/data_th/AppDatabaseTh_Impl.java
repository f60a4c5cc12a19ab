package com.ixsafen.voxxware.data_th;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixsafen.voxxware.data_th.dao.AddDs4DeviceDao;
import com.ixsafen.voxxware.data_th.dao.AddDs4DeviceDao_Impl;
import com.ixsafen.voxxware.data_th.dao.Ds4Dao;
import com.ixsafen.voxxware.data_th.dao.Ds4Dao_Impl;
import com.ixsafen.voxxware.data_th.dao.LastCmdDao;
import com.ixsafen.voxxware.data_th.dao.LastCmdDao_Impl;
import com.ixsafen.voxxware.data_th.dao.TrustedDevicesListDao;
import com.ixsafen.voxxware.data_th.dao.TrustedDevicesListDao_Impl;
import com.ixsafen.voxxware.data_th.dao.UserInfoDao;
import com.ixsafen.voxxware.data_th.dao.UserInfoDao_Impl;
import com.ixsafen.voxxware.data_th.dao.UsersVehiclesDao;
import com.ixsafen.voxxware.data_th.dao.UsersVehiclesDao_Impl;
import com.ixsafen.voxxware.data_th.dao.VehicleInfoDao;
import com.ixsafen.voxxware.data_th.dao.VehicleInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for seven tables at schema version 2. It builds the open helper, checks the
 * on-disk schema against the expected one, and hands out one DAO instance of each kind per
 * database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabaseTh_Impl extends AppDatabaseTh {
  // Each DAO field is volatile so that the unsynchronized null check in its getter sees a fully
  // constructed instance published by another thread, not a half-initialized one.
  private volatile UserInfoDao _userInfoDao;

  private volatile UsersVehiclesDao _usersVehiclesDao;

  private volatile LastCmdDao _lastCmdDao;

  private volatile VehicleInfoDao _vehicleInfoDao;

  private volatile Ds4Dao _ds4Dao;

  private volatile AddDs4DeviceDao _addDs4DeviceDao;

  private volatile TrustedDevicesListDao _trustedDevicesListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version. Any change to a table definition below needs this number
    // raised, a matching update to the validation in onValidateSchema, and new hashes. Without a
    // migration path, a device at an older version cannot open the file, except through
    // destructive fallback (dropAllTables then createAllTables).
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file where the table already exists without failing.
        // Column names, types, NOT NULL flags and the primary key must match onValidateSchema
        // exactly, or every open fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`userID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserEmail` TEXT NOT NULL, `UserPass` TEXT NOT NULL, `AccountID` TEXT NOT NULL, `SecurityQuestion` TEXT NOT NULL, `SecurityAnswer` TEXT NOT NULL, `Logout` INTEGER NOT NULL, `UserHasVehicle` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UsersVehicles` (`userID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AccountID` TEXT NOT NULL, `DeviceName` TEXT NOT NULL, `DeviceMac` TEXT NOT NULL, `DeviceCCMName` TEXT NOT NULL, `DeviceCCMMac` TEXT NOT NULL, `SecKey` TEXT NOT NULL, `GearShiftOption` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastCommands` (`userID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AccountID` TEXT NOT NULL, `TailgateStatus` TEXT NOT NULL, `DoorLocksStatus` TEXT NOT NULL, `TonneauStatus` TEXT NOT NULL)");
        // This table has 65 columns, with the primary key `id` declared last. Columns without NOT
        // NULL accept null; the NOT NULL INTEGER ones must always get a value on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`DeviceId` TEXT, `AirId` TEXT, `Esn` TEXT, `deviceIp` TEXT, `LastKnownLocation` TEXT, `LastKnownAddress` TEXT, `AssetId` TEXT, `Flag` TEXT, `Latitude` TEXT, `Longitude` TEXT, `Address` TEXT, `TimeOfFix` INTEGER, `Brand` TEXT, `PlanName` TEXT, `PlanType` TEXT, `PlanExpirationDate` INTEGER, `PlanActivationDate` INTEGER, `InterfaceType` TEXT, `MotorClubStatus` TEXT, `HasGPS` INTEGER NOT NULL, `ActionType` TEXT, `InstallDate` INTEGER, `OneWayPlan` INTEGER NOT NULL, `DeviceStatus` TEXT, `DeviceModel` TEXT, `Thumbnail` TEXT, `LastCommand` TEXT, `LastCommandIsFromPolling` INTEGER NOT NULL, `LastCommandSuccess` INTEGER NOT NULL, `LastCommandVehicleStatus` TEXT, `LastCommandOrigin` TEXT, `LastCommandTime` INTEGER NOT NULL, `LastGetStatusTimestamp` INTEGER, `IsDs4Device` INTEGER NOT NULL, `Ds4PairingKey` INTEGER NOT NULL, `IsBluetoothEnabled` INTEGER NOT NULL, `AccountId` TEXT, `Name` TEXT, `Vin` TEXT, `Year` TEXT, `Model` TEXT, `Make` TEXT, `IsParked` INTEGER NOT NULL, `ParkedTime` INTEGER, `Aux1Enabled` INTEGER NOT NULL, `Aux1Name` TEXT, `Aux2Enabled` INTEGER NOT NULL, `Aux2Name` TEXT, `BluetoothAddress` TEXT, `BluetoothName` TEXT, `BluetoothVehicleOnly` INTEGER NOT NULL, `bluetoothVehicleLinked` INTEGER NOT NULL, `IsSleepModeSet` INTEGER NOT NULL, `IsSmartLockSet` INTEGER NOT NULL, `IsSmartKeySet` INTEGER NOT NULL, `NextPlan` TEXT, `ConfigId` TEXT, `externalType` TEXT, `vehicleTypeId` INTEGER NOT NULL, `vehicleType` TEXT, `isWaterModeEnabled` INTEGER NOT NULL, `isNewInAccount` INTEGER NOT NULL, `ViperConnectInstallType` TEXT, `ViperConnectPairedTo` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Ds4Device` (`DeviceName` TEXT NOT NULL, `MacAddress` TEXT NOT NULL, `PairingKey` TEXT NOT NULL, `AccountID` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AddDs4DeviceRequestModel` (`Username` TEXT NOT NULL, `DeviceId` TEXT NOT NULL, `Timestamp` INTEGER NOT NULL, `HandsetId` TEXT NOT NULL, `DeviceName` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // `index` is an SQL keyword, so the backticks around it are required here and in every
        // query that names this column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrustedDevices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `index` INTEGER NOT NULL, `type` TEXT NOT NULL, `phoneId` TEXT NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL)");
        // Room reads the stored identity hash from this table on each open to tell whether the
        // file matches this schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so re-running creation overwrites
        // the hash instead of adding a duplicate. The value must stay identical to the first hash
        // passed at the end of the delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aaf46e2d4c6380c704cf908088ab2ed3')");
      }

      // Runs only on destructive migration. Every row in all seven tables is lost, and registered
      // callbacks are told after the drops.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        db.execSQL("DROP TABLE IF EXISTS `UsersVehicles`");
        db.execSQL("DROP TABLE IF EXISTS `LastCommands`");
        db.execSQL("DROP TABLE IF EXISTS `Vehicle`");
        db.execSQL("DROP TABLE IF EXISTS `Ds4Device`");
        db.execSQL("DROP TABLE IF EXISTS `AddDs4DeviceRequestModel`");
        db.execSQL("DROP TABLE IF EXISTS `TrustedDevices`");
        // mCallbacks is null when no callback was registered, so the null check is needed before
        // looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once when the file is first created, after createAllTables, and only forwards to
      // registered callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Order matters here. mDatabase must be set first, then the invalidation tracker is
      // initialized on this connection, and only then are callbacks told. That way a callback that
      // queries or observes already finds a working database.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Removes full-text content-sync triggers before migration SQL runs, so they cannot fire
      // against tables being altered. This schema declares no full-text tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is needed after a migration, because onValidateSchema runs afterwards and rejects
      // any mismatch.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each table on disk with the expected definition and stops at the first mismatch,
      // so later tables are not checked once one fails. A failed result makes the open throw with
      // the message built here.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 8 equals the column count. In each Column, the boolean is the NOT NULL flag,
        // and the number is the column's position in the primary key: 1 for the single key column,
        // 0 for all others. No column has a default value.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsUserInfo.put("userID", new TableInfo.Column("userID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("UserEmail", new TableInfo.Column("UserEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("UserPass", new TableInfo.Column("UserPass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("AccountID", new TableInfo.Column("AccountID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("SecurityQuestion", new TableInfo.Column("SecurityQuestion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("SecurityAnswer", new TableInfo.Column("SecurityAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("Logout", new TableInfo.Column("Logout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("UserHasVehicle", new TableInfo.Column("UserHasVehicle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // Reads the actual columns, foreign keys and indices from the open file. equals then
        // requires all three to match, so an extra or missing column, or a changed nullability,
        // fails.
        final TableInfo _existingUserInfo = TableInfo.read(db, "UserInfo");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          // The message names the table and its entity class, then prints expected and found
          // definitions side by side.
          return new RoomOpenHelper.ValidationResult(false, "UserInfo(com.ixsafen.voxxware.data_th.models.UsersModel).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // Same check for UsersVehicles, 8 columns with userID as the key.
        final HashMap<String, TableInfo.Column> _columnsUsersVehicles = new HashMap<String, TableInfo.Column>(8);
        _columnsUsersVehicles.put("userID", new TableInfo.Column("userID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehicles.put("AccountID", new TableInfo.Column("AccountID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehicles.put("DeviceName", new TableInfo.Column("DeviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehicles.put("DeviceMac", new TableInfo.Column("DeviceMac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehicles.put("DeviceCCMName", new TableInfo.Column("DeviceCCMName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehicles.put("DeviceCCMMac", new TableInfo.Column("DeviceCCMMac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehicles.put("SecKey", new TableInfo.Column("SecKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehicles.put("GearShiftOption", new TableInfo.Column("GearShiftOption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersVehicles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsersVehicles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersVehicles = new TableInfo("UsersVehicles", _columnsUsersVehicles, _foreignKeysUsersVehicles, _indicesUsersVehicles);
        final TableInfo _existingUsersVehicles = TableInfo.read(db, "UsersVehicles");
        if (! _infoUsersVehicles.equals(_existingUsersVehicles)) {
          return new RoomOpenHelper.ValidationResult(false, "UsersVehicles(com.ixsafen.voxxware.data_th.models.UsersVehiclesModel).\n"
                  + " Expected:\n" + _infoUsersVehicles + "\n"
                  + " Found:\n" + _existingUsersVehicles);
        }
        // Same check for LastCommands, 5 columns with userID as the key.
        final HashMap<String, TableInfo.Column> _columnsLastCommands = new HashMap<String, TableInfo.Column>(5);
        _columnsLastCommands.put("userID", new TableInfo.Column("userID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastCommands.put("AccountID", new TableInfo.Column("AccountID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastCommands.put("TailgateStatus", new TableInfo.Column("TailgateStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastCommands.put("DoorLocksStatus", new TableInfo.Column("DoorLocksStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastCommands.put("TonneauStatus", new TableInfo.Column("TonneauStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastCommands = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastCommands = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastCommands = new TableInfo("LastCommands", _columnsLastCommands, _foreignKeysLastCommands, _indicesLastCommands);
        final TableInfo _existingLastCommands = TableInfo.read(db, "LastCommands");
        if (! _infoLastCommands.equals(_existingLastCommands)) {
          return new RoomOpenHelper.ValidationResult(false, "LastCommands(com.ixsafen.voxxware.data_th.models.LastCmdModel).\n"
                  + " Expected:\n" + _infoLastCommands + "\n"
                  + " Found:\n" + _existingLastCommands);
        }
        // Capacity 65 matches the Vehicle column count. Most columns here are nullable (false),
        // unlike the other tables; the NOT NULL ones must stay true to match the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsVehicle = new HashMap<String, TableInfo.Column>(65);
        _columnsVehicle.put("DeviceId", new TableInfo.Column("DeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("AirId", new TableInfo.Column("AirId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Esn", new TableInfo.Column("Esn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("deviceIp", new TableInfo.Column("deviceIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("LastKnownLocation", new TableInfo.Column("LastKnownLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("LastKnownAddress", new TableInfo.Column("LastKnownAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("AssetId", new TableInfo.Column("AssetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Flag", new TableInfo.Column("Flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Latitude", new TableInfo.Column("Latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Longitude", new TableInfo.Column("Longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Address", new TableInfo.Column("Address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("TimeOfFix", new TableInfo.Column("TimeOfFix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Brand", new TableInfo.Column("Brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("PlanName", new TableInfo.Column("PlanName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("PlanType", new TableInfo.Column("PlanType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("PlanExpirationDate", new TableInfo.Column("PlanExpirationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("PlanActivationDate", new TableInfo.Column("PlanActivationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("InterfaceType", new TableInfo.Column("InterfaceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("MotorClubStatus", new TableInfo.Column("MotorClubStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("HasGPS", new TableInfo.Column("HasGPS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("ActionType", new TableInfo.Column("ActionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("InstallDate", new TableInfo.Column("InstallDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("OneWayPlan", new TableInfo.Column("OneWayPlan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("DeviceStatus", new TableInfo.Column("DeviceStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("DeviceModel", new TableInfo.Column("DeviceModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Thumbnail", new TableInfo.Column("Thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("LastCommand", new TableInfo.Column("LastCommand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("LastCommandIsFromPolling", new TableInfo.Column("LastCommandIsFromPolling", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("LastCommandSuccess", new TableInfo.Column("LastCommandSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("LastCommandVehicleStatus", new TableInfo.Column("LastCommandVehicleStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("LastCommandOrigin", new TableInfo.Column("LastCommandOrigin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("LastCommandTime", new TableInfo.Column("LastCommandTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("LastGetStatusTimestamp", new TableInfo.Column("LastGetStatusTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("IsDs4Device", new TableInfo.Column("IsDs4Device", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Ds4PairingKey", new TableInfo.Column("Ds4PairingKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("IsBluetoothEnabled", new TableInfo.Column("IsBluetoothEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("AccountId", new TableInfo.Column("AccountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Vin", new TableInfo.Column("Vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Year", new TableInfo.Column("Year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Model", new TableInfo.Column("Model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Make", new TableInfo.Column("Make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("IsParked", new TableInfo.Column("IsParked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("ParkedTime", new TableInfo.Column("ParkedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Aux1Enabled", new TableInfo.Column("Aux1Enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Aux1Name", new TableInfo.Column("Aux1Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Aux2Enabled", new TableInfo.Column("Aux2Enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("Aux2Name", new TableInfo.Column("Aux2Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("BluetoothAddress", new TableInfo.Column("BluetoothAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("BluetoothName", new TableInfo.Column("BluetoothName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("BluetoothVehicleOnly", new TableInfo.Column("BluetoothVehicleOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("bluetoothVehicleLinked", new TableInfo.Column("bluetoothVehicleLinked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("IsSleepModeSet", new TableInfo.Column("IsSleepModeSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("IsSmartLockSet", new TableInfo.Column("IsSmartLockSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("IsSmartKeySet", new TableInfo.Column("IsSmartKeySet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("NextPlan", new TableInfo.Column("NextPlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("ConfigId", new TableInfo.Column("ConfigId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("externalType", new TableInfo.Column("externalType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("isWaterModeEnabled", new TableInfo.Column("isWaterModeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("isNewInAccount", new TableInfo.Column("isNewInAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("ViperConnectInstallType", new TableInfo.Column("ViperConnectInstallType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("ViperConnectPairedTo", new TableInfo.Column("ViperConnectPairedTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicle = new TableInfo("Vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final TableInfo _existingVehicle = TableInfo.read(db, "Vehicle");
        if (! _infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "Vehicle(com.ixsafen.voxxware.data_th.models.Vehicle).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        // Ds4Device allows null only in AccountID.
        final HashMap<String, TableInfo.Column> _columnsDs4Device = new HashMap<String, TableInfo.Column>(5);
        _columnsDs4Device.put("DeviceName", new TableInfo.Column("DeviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDs4Device.put("MacAddress", new TableInfo.Column("MacAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDs4Device.put("PairingKey", new TableInfo.Column("PairingKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDs4Device.put("AccountID", new TableInfo.Column("AccountID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDs4Device.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDs4Device = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDs4Device = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDs4Device = new TableInfo("Ds4Device", _columnsDs4Device, _foreignKeysDs4Device, _indicesDs4Device);
        final TableInfo _existingDs4Device = TableInfo.read(db, "Ds4Device");
        if (! _infoDs4Device.equals(_existingDs4Device)) {
          return new RoomOpenHelper.ValidationResult(false, "Ds4Device(com.ixsafen.voxxware.data_th.models.Ds4Model).\n"
                  + " Expected:\n" + _infoDs4Device + "\n"
                  + " Found:\n" + _existingDs4Device);
        }
        final HashMap<String, TableInfo.Column> _columnsAddDs4DeviceRequestModel = new HashMap<String, TableInfo.Column>(6);
        _columnsAddDs4DeviceRequestModel.put("Username", new TableInfo.Column("Username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddDs4DeviceRequestModel.put("DeviceId", new TableInfo.Column("DeviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddDs4DeviceRequestModel.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddDs4DeviceRequestModel.put("HandsetId", new TableInfo.Column("HandsetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddDs4DeviceRequestModel.put("DeviceName", new TableInfo.Column("DeviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddDs4DeviceRequestModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddDs4DeviceRequestModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddDs4DeviceRequestModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddDs4DeviceRequestModel = new TableInfo("AddDs4DeviceRequestModel", _columnsAddDs4DeviceRequestModel, _foreignKeysAddDs4DeviceRequestModel, _indicesAddDs4DeviceRequestModel);
        final TableInfo _existingAddDs4DeviceRequestModel = TableInfo.read(db, "AddDs4DeviceRequestModel");
        if (! _infoAddDs4DeviceRequestModel.equals(_existingAddDs4DeviceRequestModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AddDs4DeviceRequestModel(com.ixsafen.voxxware.data_th.models.AddDs4DeviceRequestModel).\n"
                  + " Expected:\n" + _infoAddDs4DeviceRequestModel + "\n"
                  + " Found:\n" + _existingAddDs4DeviceRequestModel);
        }
        // TrustedDevices puts its key column first; map order does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsTrustedDevices = new HashMap<String, TableInfo.Column>(6);
        _columnsTrustedDevices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevices.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevices.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevices.put("phoneId", new TableInfo.Column("phoneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevices.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevices.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrustedDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrustedDevices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrustedDevices = new TableInfo("TrustedDevices", _columnsTrustedDevices, _foreignKeysTrustedDevices, _indicesTrustedDevices);
        final TableInfo _existingTrustedDevices = TableInfo.read(db, "TrustedDevices");
        if (! _infoTrustedDevices.equals(_existingTrustedDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "TrustedDevices(com.ixsafen.voxxware.data_th.models.TrustedDevicesModel).\n"
                  + " Expected:\n" + _infoTrustedDevices + "\n"
                  + " Found:\n" + _existingTrustedDevices);
        }
        // All seven tables matched, so the open proceeds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aaf46e2d4c6380c704cf908088ab2ed3", "c84974a90b3bf0ee3d6d817877e3b3de");
    // The name comes from the configuration as given. A null name yields an in-memory database
    // that disappears when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the underlying SQLite implementation is
    // whatever the builder supplied.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // There are no full-text shadow tables and no views, so both maps are empty.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables listed here can be observed for changes. A new entity table must be added to
    // this list, or observers on it are rejected.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserInfo","UsersVehicles","LastCommands","Vehicle","Ds4Device","AddDs4DeviceRequestModel","TrustedDevices");
  }

  // Deletes every row in all seven tables but keeps the schema and the stored hash.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any statement throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back, so the tables are never left partly cleared.
      super.beginTransaction();
      // No table declares foreign keys, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `UserInfo`");
      _db.execSQL("DELETE FROM `UsersVehicles`");
      _db.execSQL("DELETE FROM `LastCommands`");
      _db.execSQL("DELETE FROM `Vehicle`");
      _db.execSQL("DELETE FROM `Ds4Device`");
      _db.execSQL("DELETE FROM `AddDs4DeviceRequestModel`");
      _db.execSQL("DELETE FROM `TrustedDevices`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after a failure, so the transaction is never left open.
      super.endTransaction();
      // The full checkpoint moves write-ahead-log content into the main file before compaction.
      // The cursor is closed right away because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction above only closed the nested level. The check then skips
      // VACUUM instead of letting it fail.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation needs, so missing converters
  // are detected when the database is built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UsersVehiclesDao.class, UsersVehiclesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastCmdDao.class, LastCmdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VehicleInfoDao.class, VehicleInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Ds4Dao.class, Ds4Dao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddDs4DeviceDao.class, AddDs4DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrustedDevicesListDao.class, TrustedDevicesListDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the returned set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared. An upgrade from an older version must come from migrations
    // or a fallback set in the configuration.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation. The first check avoids locking once the DAO exists, and the
  // second, under the lock, keeps two threads from each building one. Every later call returns the
  // same instance.
  @Override
  public UserInfoDao userDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  // Same lazy single-instance pattern as userDao.
  @Override
  public UsersVehiclesDao userVehiclesDao() {
    if (_usersVehiclesDao != null) {
      return _usersVehiclesDao;
    } else {
      synchronized(this) {
        if(_usersVehiclesDao == null) {
          _usersVehiclesDao = new UsersVehiclesDao_Impl(this);
        }
        return _usersVehiclesDao;
      }
    }
  }

  // Same lazy single-instance pattern as userDao.
  @Override
  public LastCmdDao lastCmdDao() {
    if (_lastCmdDao != null) {
      return _lastCmdDao;
    } else {
      synchronized(this) {
        if(_lastCmdDao == null) {
          _lastCmdDao = new LastCmdDao_Impl(this);
        }
        return _lastCmdDao;
      }
    }
  }

  // Same lazy single-instance pattern as userDao.
  @Override
  public VehicleInfoDao vehicleInfoDao() {
    if (_vehicleInfoDao != null) {
      return _vehicleInfoDao;
    } else {
      synchronized(this) {
        if(_vehicleInfoDao == null) {
          _vehicleInfoDao = new VehicleInfoDao_Impl(this);
        }
        return _vehicleInfoDao;
      }
    }
  }

  // Same lazy single-instance pattern as userDao.
  @Override
  public Ds4Dao ds4Dao() {
    if (_ds4Dao != null) {
      return _ds4Dao;
    } else {
      synchronized(this) {
        if(_ds4Dao == null) {
          _ds4Dao = new Ds4Dao_Impl(this);
        }
        return _ds4Dao;
      }
    }
  }

  // Same lazy single-instance pattern as userDao.
  @Override
  public AddDs4DeviceDao addDs4DeviceDao() {
    if (_addDs4DeviceDao != null) {
      return _addDs4DeviceDao;
    } else {
      synchronized(this) {
        if(_addDs4DeviceDao == null) {
          _addDs4DeviceDao = new AddDs4DeviceDao_Impl(this);
        }
        return _addDs4DeviceDao;
      }
    }
  }

  // Same lazy single-instance pattern as userDao.
  @Override
  public TrustedDevicesListDao trustedDevicesDao() {
    if (_trustedDevicesListDao != null) {
      return _trustedDevicesListDao;
    } else {
      synchronized(this) {
        if(_trustedDevicesListDao == null) {
          _trustedDevicesListDao = new TrustedDevicesListDao_Impl(this);
        }
        return _trustedDevicesListDao;
      }
    }
  }
}
