/*
 * Defines a seven-table SQLite schema and hands out the DAOs that use it. The helper built in
 * createOpenHelper drives the database's life. On a new file it runs createAllTables and then
 * onValidateSchema. On each open it runs onOpen, which stores the database and starts change
 * tracking. For an upgrade with no migration path, dropAllTables is followed by createAllTables.
 * The invalidation tracker watches the same seven table names the schema creates. clearAllTables
 * empties them in one transaction. Each DAO getter builds its instance once per database object,
 * under a lock, and caches it in a volatile field.
 */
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
 * Concrete database for seven tables at schema version 11. It builds the open helper, checks the
 * on-disk schema against the expected one, and hands out one DAO instance of each kind per
 * database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabaseTh_Impl extends AppDatabaseTh {
  // Cached DAO instances, one per kind. Each stays null until its getter runs. The fields are
  // volatile so that the unlocked null check in a getter sees either null or a fully built
  // instance published from inside the synchronized block.
  private volatile UserInfoDao _userInfoDao;

  private volatile UsersVehiclesDao _usersVehiclesDao;

  private volatile LastCmdDao _lastCmdDao;

  private volatile VehicleInfoDao _vehicleInfoDao;

  private volatile Ds4Dao _ds4Dao;

  private volatile AddDs4DeviceDao _addDs4DeviceDao;

  // Filled only by trustedDevicesDao, under the same lock on this database object as the other six
  // fields.
  private volatile TrustedDevicesListDao _trustedDevicesListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 11 is the schema version. Any change to a table definition below needs this number
    // raised, a matching update to the validation in onValidateSchema, and new hashes. Without a
    // migration path, a device at an older version cannot open the file, except through
    // destructive fallback (dropAllTables then createAllTables).
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      // Runs once on an empty file, before validation and before any registered onCreate callback.
      // IF NOT EXISTS keeps the statements from failing when a table survives, since dropAllTables
      // removes only the seven tables and not room_master_table. Each index is created after its
      // table because CREATE INDEX needs the table to exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The primary key id has no AUTOINCREMENT, so the caller supplies it and reuses of an id
        // are allowed. The column named index is quoted because INDEX is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrustedDevicesModel` (`id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `type` TEXT NOT NULL, `phoneId` TEXT NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This table has 65 columns. Most TEXT and many INTEGER columns are nullable, such as
        // timeOfFix and parkedTime. Columns such as hasGPS and lastCommandTime are NOT NULL, so
        // every insert must give them a value. The id is declared last with AUTOINCREMENT, so
        // SQLite never hands out an id again after its row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleInfolModel` (`deviceId` TEXT, `airId` TEXT, `esn` TEXT, `deviceIp` TEXT, `lastKnownLocation` TEXT, `lastKnownAddress` TEXT, `assetId` TEXT, `flag` TEXT, `latitude` TEXT, `longitude` TEXT, `address` TEXT, `timeOfFix` INTEGER, `brand` TEXT, `planName` TEXT, `planType` TEXT, `planExpirationDate` INTEGER, `planActivationDate` INTEGER, `interfaceType` TEXT, `motorClubStatus` TEXT, `hasGPS` INTEGER NOT NULL, `actionType` TEXT, `installDate` INTEGER, `isOneWayPlan` INTEGER NOT NULL, `deviceStatus` TEXT, `deviceModel` TEXT, `thumbnail` TEXT, `lastCommand` TEXT, `lastCommandIsFromPolling` INTEGER NOT NULL, `lastCommandSuccess` INTEGER NOT NULL, `lastCommandVehicleExtendedStatus` TEXT, `lastCommandOrigin` TEXT, `lastCommandTime` INTEGER NOT NULL, `lastGetStatusTimestamp` INTEGER, `isDs4Device` INTEGER NOT NULL, `ds4PairingKey` INTEGER NOT NULL, `isBluetoothEnabled` INTEGER NOT NULL, `accountId` TEXT, `name` TEXT, `vin` TEXT, `year` TEXT, `model` TEXT, `make` TEXT, `isParked` INTEGER NOT NULL, `parkedTime` INTEGER, `aux1Enabled` INTEGER NOT NULL, `aux1Name` TEXT, `aux2Enabled` INTEGER NOT NULL, `aux2Name` TEXT, `bluetoothAddress` TEXT, `bluetoothName` TEXT, `bluetoothVehicleOnly` INTEGER NOT NULL, `bluetoothVehicleLinked` INTEGER NOT NULL, `isSleepModeSet` INTEGER NOT NULL, `isSmartLockSet` INTEGER NOT NULL, `isSmartKeySet` INTEGER NOT NULL, `nextPlan` TEXT, `configId` TEXT, `externalType` TEXT, `vehicleTypeId` INTEGER NOT NULL, `vehicleType` TEXT, `isWaterModeEnabled` INTEGER NOT NULL, `isNewInAccount` INTEGER NOT NULL, `viperConnectInstallType` TEXT, `viperConnectPairedTo` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // accountId is the only nullable column here. The AUTOINCREMENT id is assigned by SQLite
        // when the inserted id is zero or null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ds4Model` (`deviceName` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `pairingKey` TEXT NOT NULL, `accountId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // A non-unique index, so several rows may share one accountId, and lookups by account
        // avoid a full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ds4Model_accountId` ON `ds4Model` (`accountId`)");
        // userID is a caller-supplied INTEGER primary key, so the table holds at most one row per
        // userID. All eight columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userInfoModel` (`userID` INTEGER NOT NULL, `userEmail` TEXT NOT NULL, `userPass` TEXT NOT NULL, `accountId` TEXT NOT NULL, `securityQuestion` TEXT NOT NULL, `securityAnswer` TEXT NOT NULL, `isUserLogout` INTEGER NOT NULL, `doesUserHaveVehicle` INTEGER NOT NULL, PRIMARY KEY(`userID`))");
        // Also keyed by userID alone, so each user has at most one row here, whatever its
        // accountId or device columns hold.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UsersVehiclesModel` (`userID` INTEGER NOT NULL, `accountId` TEXT NOT NULL, `deviceName` TEXT NOT NULL, `deviceMac` TEXT NOT NULL, `deviceCCMName` TEXT NOT NULL, `deviceCCMMac` TEXT NOT NULL, `deviceSecKey` TEXT NOT NULL, `gearShiftOption` INTEGER NOT NULL, PRIMARY KEY(`userID`))");
        // Column names here start with capitals, and validation compares names exactly. A rename
        // of any column in one place must be matched in the validation map further down.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AddDs4DeviceRequestModel` (`Username` TEXT NOT NULL, `DeviceId` TEXT NOT NULL, `Timestamp` INTEGER NOT NULL, `HandsetId` TEXT NOT NULL, `DeviceName` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // A non-unique index on Username, which lets several request rows exist for one user.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AddDs4DeviceRequestModel_Username` ON `AddDs4DeviceRequestModel` (`Username`)");
        // One row per userID. All five columns are NOT NULL, including the three status text
        // columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastCmdModel` (`userID` INTEGER NOT NULL, `accountId` TEXT NOT NULL, `tailGateStus` TEXT NOT NULL, `doorLockStatus` TEXT NOT NULL, `tonneauStatus` TEXT NOT NULL, PRIMARY KEY(`userID`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_LastCmdModel_accountId` ON `LastCmdModel` (`accountId`)");
        // room_master_table is Room's own record of which schema built this file. It is not one of
        // the seven tables, so it is never dropped, cleared or tracked for changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row. On later opens the library reads
        // this value back and compares it with the first hash passed to the RoomOpenHelper
        // constructor. A mismatch stops the open, so this string and that argument must always
        // agree.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77fa415993e323636abdda5fb659ba5d')");
      }

      // Called by the library when an upgrade has no migration and destructive fallback is
      // allowed. createAllTables then follows to rebuild empty tables. All data in the seven
      // tables is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `TrustedDevicesModel`");
        db.execSQL("DROP TABLE IF EXISTS `VehicleInfolModel`");
        db.execSQL("DROP TABLE IF EXISTS `ds4Model`");
        db.execSQL("DROP TABLE IF EXISTS `userInfoModel`");
        db.execSQL("DROP TABLE IF EXISTS `UsersVehiclesModel`");
        db.execSQL("DROP TABLE IF EXISTS `AddDs4DeviceRequestModel`");
        db.execSQL("DROP TABLE IF EXISTS `LastCmdModel`");
        // mCallbacks is null when no callbacks were registered on the builder. The indexed loop
        // then notifies each callback in registration order, after the tables are already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables has made the tables, so the registered callbacks can seed rows
      // into a schema that already exists.
      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation. mDatabase is assigned
      // before anything else so that the tracker setup and the callbacks work on this connection.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // Sets up the change-tracking state for this connection before user callbacks run. Without
        // it, writes could go unseen by observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration. It drops triggers that carry Room's full-text-search sync
      // prefix, so migrations can alter or drop tables without stale triggers in the way. None of
      // the seven tables declared here is a full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to rebuild after a migration, because this schema declares no full-text tables
      // whose sync triggers would need to be recreated.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks each of the seven tables in turn. It builds the expected TableInfo, reads the
      // actual layout from the file with TableInfo.read, and compares the two with equals. It
      // returns on the first mismatch, so only one failing table is reported even if several
      // differ. The library then refuses to open the database with the expected and found text.
      // Success is returned only after all seven match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTrustedDevicesModel = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, type affinity, notNull, primary-key position, default
        // value and origin. Position 1 marks id as the first and only key column, while 0, as in
        // the lines below, means the column is not part of the key. The default is null because no
        // column declares a DEFAULT.
        _columnsTrustedDevicesModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesModel.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesModel.put("phoneId", new TableInfo.Column("phoneId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesModel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrustedDevicesModel.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected, so the found table must have none either,
        // or the comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrustedDevicesModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrustedDevicesModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrustedDevicesModel = new TableInfo("TrustedDevicesModel", _columnsTrustedDevicesModel, _foreignKeysTrustedDevicesModel, _indicesTrustedDevicesModel);
        final TableInfo _existingTrustedDevicesModel = TableInfo.read(db, "TrustedDevicesModel");
        if (! _infoTrustedDevicesModel.equals(_existingTrustedDevicesModel)) {
          // The message names the table and, in parentheses, the model class it maps to. Expected
          // and found layouts follow for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "TrustedDevicesModel(com.ixsafen.voxxware.data_th.models.TrustedDevicesModel).\n"
                  + " Expected:\n" + _infoTrustedDevicesModel + "\n"
                  + " Found:\n" + _existingTrustedDevicesModel);
        }
        // The capacity of 65 matches the number of columns put into this map below.
        final HashMap<String, TableInfo.Column> _columnsVehicleInfolModel = new HashMap<String, TableInfo.Column>(65);
        // notNull false matches the plain TEXT declaration with no NOT NULL. Each notNull flag
        // here must agree with createAllTables, or every newly created file fails validation right
        // after creation.
        _columnsVehicleInfolModel.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("airId", new TableInfo.Column("airId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("esn", new TableInfo.Column("esn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("deviceIp", new TableInfo.Column("deviceIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("lastKnownLocation", new TableInfo.Column("lastKnownLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("lastKnownAddress", new TableInfo.Column("lastKnownAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("assetId", new TableInfo.Column("assetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("timeOfFix", new TableInfo.Column("timeOfFix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("planName", new TableInfo.Column("planName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("planType", new TableInfo.Column("planType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("planExpirationDate", new TableInfo.Column("planExpirationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("planActivationDate", new TableInfo.Column("planActivationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("interfaceType", new TableInfo.Column("interfaceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("motorClubStatus", new TableInfo.Column("motorClubStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true matches hasGPS INTEGER NOT NULL in the CREATE statement. A NOT NULL dropped in one
        // place but not the other would fail this table's check.
        _columnsVehicleInfolModel.put("hasGPS", new TableInfo.Column("hasGPS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("actionType", new TableInfo.Column("actionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("installDate", new TableInfo.Column("installDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("isOneWayPlan", new TableInfo.Column("isOneWayPlan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("deviceStatus", new TableInfo.Column("deviceStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("lastCommand", new TableInfo.Column("lastCommand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("lastCommandIsFromPolling", new TableInfo.Column("lastCommandIsFromPolling", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("lastCommandSuccess", new TableInfo.Column("lastCommandSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("lastCommandVehicleExtendedStatus", new TableInfo.Column("lastCommandVehicleExtendedStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("lastCommandOrigin", new TableInfo.Column("lastCommandOrigin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("lastCommandTime", new TableInfo.Column("lastCommandTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("lastGetStatusTimestamp", new TableInfo.Column("lastGetStatusTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("isDs4Device", new TableInfo.Column("isDs4Device", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("ds4PairingKey", new TableInfo.Column("ds4PairingKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("isBluetoothEnabled", new TableInfo.Column("isBluetoothEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("vin", new TableInfo.Column("vin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("make", new TableInfo.Column("make", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("isParked", new TableInfo.Column("isParked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("parkedTime", new TableInfo.Column("parkedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("aux1Enabled", new TableInfo.Column("aux1Enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("aux1Name", new TableInfo.Column("aux1Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("aux2Enabled", new TableInfo.Column("aux2Enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("aux2Name", new TableInfo.Column("aux2Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("bluetoothAddress", new TableInfo.Column("bluetoothAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("bluetoothName", new TableInfo.Column("bluetoothName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("bluetoothVehicleOnly", new TableInfo.Column("bluetoothVehicleOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("bluetoothVehicleLinked", new TableInfo.Column("bluetoothVehicleLinked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("isSleepModeSet", new TableInfo.Column("isSleepModeSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("isSmartLockSet", new TableInfo.Column("isSmartLockSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("isSmartKeySet", new TableInfo.Column("isSmartKeySet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("nextPlan", new TableInfo.Column("nextPlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("configId", new TableInfo.Column("configId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("externalType", new TableInfo.Column("externalType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("vehicleTypeId", new TableInfo.Column("vehicleTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("vehicleType", new TableInfo.Column("vehicleType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("isWaterModeEnabled", new TableInfo.Column("isWaterModeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("isNewInAccount", new TableInfo.Column("isNewInAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("viperConnectInstallType", new TableInfo.Column("viperConnectInstallType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVehicleInfolModel.put("viperConnectPairedTo", new TableInfo.Column("viperConnectPairedTo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Column maps are compared by name, not by declaration order. So id can sit last in the
        // CREATE statement while still being the key column at position 1.
        _columnsVehicleInfolModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleInfolModel = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected, so an index added to VehicleInfolModel on disk without a matching
        // entry here fails validation.
        final HashSet<TableInfo.Index> _indicesVehicleInfolModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleInfolModel = new TableInfo("VehicleInfolModel", _columnsVehicleInfolModel, _foreignKeysVehicleInfolModel, _indicesVehicleInfolModel);
        final TableInfo _existingVehicleInfolModel = TableInfo.read(db, "VehicleInfolModel");
        if (! _infoVehicleInfolModel.equals(_existingVehicleInfolModel)) {
          // The class named in parentheses differs from the table name. It is only text in the
          // message and plays no part in the comparison.
          return new RoomOpenHelper.ValidationResult(false, "VehicleInfolModel(com.ixsafen.voxxware.data_th.models.Vehicle).\n"
                  + " Expected:\n" + _infoVehicleInfolModel + "\n"
                  + " Found:\n" + _existingVehicleInfolModel);
        }
        // The capacity of 5 matches the five columns of ds4Model.
        final HashMap<String, TableInfo.Column> _columnsDs4Model = new HashMap<String, TableInfo.Column>(5);
        _columnsDs4Model.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDs4Model.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDs4Model.put("pairingKey", new TableInfo.Column("pairingKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDs4Model.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDs4Model.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDs4Model = new HashSet<TableInfo.ForeignKey>(0);
        // A capacity of 1 for the single index created right after ds4Model in createAllTables.
        final HashSet<TableInfo.Index> _indicesDs4Model = new HashSet<TableInfo.Index>(1);
        // The arguments are index name, unique false, the indexed columns, and one sort order per
        // column. ASC is SQLite's default when CREATE INDEX gives no order.
        _indicesDs4Model.add(new TableInfo.Index("index_ds4Model_accountId", false, Arrays.asList("accountId"), Arrays.asList("ASC")));
        final TableInfo _infoDs4Model = new TableInfo("ds4Model", _columnsDs4Model, _foreignKeysDs4Model, _indicesDs4Model);
        final TableInfo _existingDs4Model = TableInfo.read(db, "ds4Model");
        if (! _infoDs4Model.equals(_existingDs4Model)) {
          return new RoomOpenHelper.ValidationResult(false, "ds4Model(com.ixsafen.voxxware.data_th.models.Ds4Model).\n"
                  + " Expected:\n" + _infoDs4Model + "\n"
                  + " Found:\n" + _existingDs4Model);
        }
        // All eight columns are NOT NULL, so each flag below is true, and userID is the key at
        // position 1.
        final HashMap<String, TableInfo.Column> _columnsUserInfoModel = new HashMap<String, TableInfo.Column>(8);
        _columnsUserInfoModel.put("userID", new TableInfo.Column("userID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoModel.put("userEmail", new TableInfo.Column("userEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoModel.put("userPass", new TableInfo.Column("userPass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoModel.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoModel.put("securityQuestion", new TableInfo.Column("securityQuestion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoModel.put("securityAnswer", new TableInfo.Column("securityAnswer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoModel.put("isUserLogout", new TableInfo.Column("isUserLogout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfoModel.put("doesUserHaveVehicle", new TableInfo.Column("doesUserHaveVehicle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfoModel = new TableInfo("userInfoModel", _columnsUserInfoModel, _foreignKeysUserInfoModel, _indicesUserInfoModel);
        final TableInfo _existingUserInfoModel = TableInfo.read(db, "userInfoModel");
        if (! _infoUserInfoModel.equals(_existingUserInfoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "userInfoModel(com.ixsafen.voxxware.data_th.models.UsersModel).\n"
                  + " Expected:\n" + _infoUserInfoModel + "\n"
                  + " Found:\n" + _existingUserInfoModel);
        }
        // Same shape as userInfoModel: eight NOT NULL columns keyed by userID at position 1.
        final HashMap<String, TableInfo.Column> _columnsUsersVehiclesModel = new HashMap<String, TableInfo.Column>(8);
        _columnsUsersVehiclesModel.put("userID", new TableInfo.Column("userID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehiclesModel.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehiclesModel.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehiclesModel.put("deviceMac", new TableInfo.Column("deviceMac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehiclesModel.put("deviceCCMName", new TableInfo.Column("deviceCCMName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehiclesModel.put("deviceCCMMac", new TableInfo.Column("deviceCCMMac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersVehiclesModel.put("deviceSecKey", new TableInfo.Column("deviceSecKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An INTEGER NOT NULL column. Its values are not limited by the schema beyond being
        // non-null.
        _columnsUsersVehiclesModel.put("gearShiftOption", new TableInfo.Column("gearShiftOption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersVehiclesModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsersVehiclesModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersVehiclesModel = new TableInfo("UsersVehiclesModel", _columnsUsersVehiclesModel, _foreignKeysUsersVehiclesModel, _indicesUsersVehiclesModel);
        final TableInfo _existingUsersVehiclesModel = TableInfo.read(db, "UsersVehiclesModel");
        if (! _infoUsersVehiclesModel.equals(_existingUsersVehiclesModel)) {
          return new RoomOpenHelper.ValidationResult(false, "UsersVehiclesModel(com.ixsafen.voxxware.data_th.models.UsersVehiclesModel).\n"
                  + " Expected:\n" + _infoUsersVehiclesModel + "\n"
                  + " Found:\n" + _existingUsersVehiclesModel);
        }
        // Six columns, with the capitalized names exactly as declared in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAddDs4DeviceRequestModel = new HashMap<String, TableInfo.Column>(6);
        _columnsAddDs4DeviceRequestModel.put("Username", new TableInfo.Column("Username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddDs4DeviceRequestModel.put("DeviceId", new TableInfo.Column("DeviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only INTEGER column besides id, and it is NOT NULL.
        _columnsAddDs4DeviceRequestModel.put("Timestamp", new TableInfo.Column("Timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddDs4DeviceRequestModel.put("HandsetId", new TableInfo.Column("HandsetId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddDs4DeviceRequestModel.put("DeviceName", new TableInfo.Column("DeviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddDs4DeviceRequestModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddDs4DeviceRequestModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddDs4DeviceRequestModel = new HashSet<TableInfo.Index>(1);
        // Matches the non-unique Username index created after this table. Both lists hold one
        // entry, for Username and ASC.
        _indicesAddDs4DeviceRequestModel.add(new TableInfo.Index("index_AddDs4DeviceRequestModel_Username", false, Arrays.asList("Username"), Arrays.asList("ASC")));
        final TableInfo _infoAddDs4DeviceRequestModel = new TableInfo("AddDs4DeviceRequestModel", _columnsAddDs4DeviceRequestModel, _foreignKeysAddDs4DeviceRequestModel, _indicesAddDs4DeviceRequestModel);
        final TableInfo _existingAddDs4DeviceRequestModel = TableInfo.read(db, "AddDs4DeviceRequestModel");
        if (! _infoAddDs4DeviceRequestModel.equals(_existingAddDs4DeviceRequestModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AddDs4DeviceRequestModel(com.ixsafen.voxxware.data_th.models.AddDs4DeviceRequestModel).\n"
                  + " Expected:\n" + _infoAddDs4DeviceRequestModel + "\n"
                  + " Found:\n" + _existingAddDs4DeviceRequestModel);
        }
        // The capacity of 5 matches the columns userID, accountId and the three status texts.
        final HashMap<String, TableInfo.Column> _columnsLastCmdModel = new HashMap<String, TableInfo.Column>(5);
        _columnsLastCmdModel.put("userID", new TableInfo.Column("userID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastCmdModel.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastCmdModel.put("tailGateStus", new TableInfo.Column("tailGateStus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastCmdModel.put("doorLockStatus", new TableInfo.Column("doorLockStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastCmdModel.put("tonneauStatus", new TableInfo.Column("tonneauStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastCmdModel = new HashSet<TableInfo.ForeignKey>(0);
        // One expected index, matching the accountId index created after LastCmdModel.
        final HashSet<TableInfo.Index> _indicesLastCmdModel = new HashSet<TableInfo.Index>(1);
        _indicesLastCmdModel.add(new TableInfo.Index("index_LastCmdModel_accountId", false, Arrays.asList("accountId"), Arrays.asList("ASC")));
        final TableInfo _infoLastCmdModel = new TableInfo("LastCmdModel", _columnsLastCmdModel, _foreignKeysLastCmdModel, _indicesLastCmdModel);
        final TableInfo _existingLastCmdModel = TableInfo.read(db, "LastCmdModel");
        if (! _infoLastCmdModel.equals(_existingLastCmdModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LastCmdModel(com.ixsafen.voxxware.data_th.models.LastCmdModel).\n"
                  + " Expected:\n" + _infoLastCmdModel + "\n"
                  + " Found:\n" + _existingLastCmdModel);
        }
        // Reached only when all seven tables matched their expected columns, foreign keys and
        // indices.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "77fa415993e323636abdda5fb659ba5d", "77f11762ec90109c10432a05efb9e63e");
    // configuration.name picks the database file. With a null name the standard helpers open an
    // in-memory database that is lost on close.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration chooses the helper implementation. No database is opened
    // here. The callback runs later, when the helper first opens the file for reading or writing.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // There are no full-text shadow tables and no views, so both maps are empty. Observers can watch
  // only the seven listed names, so a new table must be added here as well as in the schema to
  // report changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TrustedDevicesModel","VehicleInfolModel","ds4Model","userInfoModel","UsersVehiclesModel","AddDs4DeviceRequestModel","LastCmdModel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries,
    // because deleting and vacuuming can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven DELETEs run in one transaction. Readers see either every table full or every
      // table empty, and a failure in any statement rolls back all of them.
      super.beginTransaction();
      // DELETE leaves the AUTOINCREMENT counters in sqlite_sequence alone. For example, if
      // VehicleInfolModel last gave id 7, the next insert after clearing gets id 8, not 1.
      _db.execSQL("DELETE FROM `TrustedDevicesModel`");
      _db.execSQL("DELETE FROM `VehicleInfolModel`");
      _db.execSQL("DELETE FROM `ds4Model`");
      _db.execSQL("DELETE FROM `userInfoModel`");
      _db.execSQL("DELETE FROM `UsersVehiclesModel`");
      _db.execSQL("DELETE FROM `AddDs4DeviceRequestModel`");
      _db.execSQL("DELETE FROM `LastCmdModel`");
      super.setTransactionSuccessful();
    } finally {
      // Commits when setTransactionSuccessful was reached and rolls back otherwise. It sits in
      // finally so the transaction is always closed, even when a DELETE throws.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. When this call is nested in an outer transaction, the
      // space freed by the deletes is simply not reclaimed this time.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. The library checks
  // these against the converters given to the builder and fails when one is missing.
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

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration spec classes are needed.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist. Upgrades past version 11 rely on migrations given to the builder,
    // or on destructive fallback through dropAllTables.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked locking. The first null check avoids the lock once the DAO exists. The second
  // check, inside the lock, stops two threads that both saw null from each building an instance.
  // All seven getters lock on this same object, so a first call here can briefly wait on a first
  // call to another getter.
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

  // Same pattern as userDao, building UsersVehiclesDao_Impl against this database on first use.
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

  // Same pattern, caching one LastCmdDao_Impl in the volatile _lastCmdDao field.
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

  // Same pattern. Every caller of this database object shares the one VehicleInfoDao_Impl.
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

  // Same pattern, with the instance built at most once even under concurrent first calls.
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

  // Same pattern, caching AddDs4DeviceDao_Impl after its first construction.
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

  // Same pattern, returning the shared TrustedDevicesListDao_Impl without locking once it exists.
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
