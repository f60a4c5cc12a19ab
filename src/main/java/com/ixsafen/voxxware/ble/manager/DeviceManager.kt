/*
 * Wraps an RxAndroidBle client for scanning and keeps the paired DS4 records, the phone ID and the
 * trusted lists together in one object. The constructor runs startLoad, which creates the client,
 * a scanner built on it and the database handle; the scan, lookup and storage methods below depend
 * on all three being set. Most scan methods return the scanner's observables directly. The
 * paired-device methods read or write the ds4 table through the DAO and match records by MAC
 * address. saveTrustedList compares trusted items against the phone ID kept in memory by
 * savePhoneID, so savePhoneID must run first.
 */
package com.ixsafen.voxxware.ble.manager

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.ixsafen.voxxware.ble.connection.BluetoothConnectionManager
import com.ixsafen.voxxware.ble.connection.BluetoothDeviceSearch
import com.ixsafen.voxxware.ble.models.DeviceSearchResult
import com.ixsafen.voxxware.ble.models.res.ResTrustedItem
import com.ixsafen.voxxware.ble.ngmm.Ds4Descriptor
import com.ixsafen.voxxware.ble.security.PhoneId
import com.ixsafen.voxxware.ble.whitelist.TrustedDevice
import com.ixsafen.voxxware.data_th.AppDatabaseTh
import com.ixsafen.voxxware.data_th.models.Ds4Model
import com.ixsafen.voxxware.data_th.models.Vehicle
import com.ixsafen.voxxware.utils.Dates

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Comparator
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

import rx.functions.Func1

import timber.log.Timber

/**
 * Handles BLE scanning, the locally paired DS4 devices and the trusted device lists.
 * */
class DeviceManager(private val context: Context,private val preferences: SharedPreferences?) {

    /**
     * Index of the trusted item whose value equals phoneIDSaved; within this class only
     * saveTrustedList sets it, and it stays 0 until a match is found.
     */
    var currentPhoneIndex  : Int = 0
    /**
     * Written in this class only by didFindCCM.
     */
    var ccmFound : Boolean = false

    /**
     * Created in startLoad. The private setter lets callers read the client but not replace it.
     */
    var rxBleClient: RxBleClient?= null
        private set

    private var mContext: Context? = null
    private var mValuesDevices: ArrayList<TrustedDevice>? = null
    /**
     * Assigned in startLoad during construction, and replaced with a new instance by
     * scanPairingDs4DevicesBuffered2.
     */
    lateinit var deviceScanner:BluetoothDeviceSearch

    /**
     * Filled by populateValuesWl, while trustedListItems is filled by saveTrustedList; both
     * getters return null until then.
     */
    private var trustedList: List<TrustedDevice>?= null
    private var trustedListItems: List<ResTrustedItem>?= null

    private val LAST_USER_LOGGED_ACCOUNT_ID = "last.user.logged.account.id"
    /**
     * In-memory copy of the phone ID, set by savePhoneID. While it is still empty, saveTrustedList
     * matches only items whose value is also empty.
     */
    var phoneIDSaved: String =""

    private var dataBaseInstance: AppDatabaseTh? = null

    /**
     * Running startLoad here initialises deviceScanner before any scan method can be called.
     */
    init {
        startLoad()
    }

    fun startLoad(){
        // The client must exist before the next line, because the scanner is built on it.
        rxBleClient = RxBleClient.create(context)
        deviceScanner = BluetoothDeviceSearch(context, rxBleClient!!)
        dataBaseInstance = AppDatabaseTh.getDatabase(context)
    }

    var connection: BluetoothConnectionManager?= null

    /**
     * Passes a 5-second period to the scanner's buffered scan, where the other buffered scans pass
     * 120 seconds.
     */
    fun scanBuffered(): Observable<List<Ds4Descriptor>> =   deviceScanner.scanPairingNgmmDevicesBuffered(5,TimeUnit.SECONDS)

    /**
     * Returns the comparator's result unchanged: negative, zero or positive, as Comparator
     * defines.
     */
    fun <T> sortNgmmDevices(comparator: Comparator<T>, first: T, second: T):Int =comparator.compare(first,second)

    fun scanPairingNgmmDevicesBuffered(): Observable<DeviceSearchResult>{
             return  deviceScanner.startScan()
    }

    fun startScanCcmDevice(): Observable<DeviceSearchResult> {
        val devicesResult = LinkedHashSet<DeviceSearchResult>()

        return deviceScanner.startScanPeripheral()
    }

    fun testScanp(): Observable<DeviceSearchResult> {
        val devicesResult = LinkedHashSet<DeviceSearchResult>()

       return deviceScanner.startScanPeripheral()
    }

    fun scanPairingDs4DevicesBuffered2(): Observable<List<Ds4Descriptor>> {

        // The !! throws if no preferences were supplied. If the key is missing, getString gives
        // null and toString turns that into the text "null", so accountId is never null. This
        // reads the injected preferences, while getAccountID reads the "credentials" file.
        val accountId =  preferences!!.getString("pref.userstore.accountid", null).toString()
        Timber.d("BT Account id test $accountId")

        // Builds a new scanner on the existing client. Later calls to the other scan methods then
        // use this instance.
        deviceScanner = BluetoothDeviceSearch(context, rxBleClient!!)

          // Scan work is subscribed on the io scheduler and results are delivered on the Android
          // main thread.
          return  deviceScanner.scanPairingNgmmDevicesBuffered(120,TimeUnit.SECONDS).subscribeOn(
            Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    private fun scanBleDevices(distinctSelector: Func1<BluetoothDeviceSearch.Result, String>): Observable<BluetoothDeviceSearch.Result> {
        return deviceScanner.startScanDevicesResult()
    }

    /**
     * Scans for NGMM devices for 120 seconds.
     *
     * @return buffered lists of found ngmmDevices
     */
    fun scanPairingNgmmDevices(): Observable<List<Ds4Descriptor>> {
        val comparator: Comparator<Ds4Descriptor> = Ds4Descriptor.SignalStrengthComparator()
        return deviceScanner
            .scanPairingNgmmDevicesBuffered(120, TimeUnit.SECONDS)
    }

    /**
     * Scans for CCM devices
     */
    fun scanCCMDevice(devicemac: String): Observable<List<Byte>> {
        // The scan is limited to the given MAC, with 120 passed as its duration argument.
        val observable = deviceScanner.startScanPeripheralDevice(120, devicemac)

        // Each result is turned into a list holding a copy of its raw scan record bytes, and each
        // byte is logged. The !! throws if a result carries no scan record.
        return observable.map { deviceResult ->
            val commandByteList = ArrayList<Byte>()
            for(b in deviceResult.mScanRecord!!.bytes) {
                Timber.d("Command search listen to CCM %s",b)
                commandByteList.add(b)
            }
            commandByteList
        }
    }

    fun searchForDevice(macAddress: String): Observable<RxBleDevice> {
        // Passes 150 to the targeted scan and keeps only each result's RxBleDevice.
        val observable = deviceScanner.startScanDeviceSpecific(150, macAddress)

        return observable.map { deviceResult ->   deviceResult.mBleDevice  }
    }

    /**
     * Returns true as soon as a stored record has the same MAC but a different accountId. A match
     * in the current account, or no match at all, gives false. Example: stored MAC AA under
     * account 1, current account 2, gives true.
     */
    fun isDeviceInList(ngmmDeviceDescriptor: Ds4Descriptor): Boolean {

        // getAccountID reads the "credentials" preferences file, not the injected preferences, and
        // gives an empty string when the key is missing.
        var accountId =  getAccountID()

        Timber.d("TAG Device manager fetch is in account? ACC $accountId and device ${ngmmDeviceDescriptor.macAddress}")
        val listDevices = getAllPairedDevices()
        var ac: String? = null
        for (d in listDevices) {
            if (d?.macAddress == ngmmDeviceDescriptor.macAddress){
                ac = d?.accountId
                if (ac != accountId){
                    return true
                }
            }
        }
        return  false
    }

    /**
     * Deletes by MAC at the first match only and reports whether a record was found. The !! throws
     * if the DAO list holds a null entry.
     */
    fun deleteDs4DeviceFromList(ngmmDeviceDescriptor: Ds4Descriptor,context: Context?): Boolean {
        val listDevices = getAllPairedDevices()
        for (d in listDevices) {
            if (d!!.macAddress == ngmmDeviceDescriptor.macAddress){
                Timber.d("DS4 device found")
                dataBaseInstance!!.ds4Dao().deleteSelectedDevice(d.macAddress)
                return true
            }
        }
        return  false
    }

    fun isDeviceAlreadyPaired(macAddress: String): Boolean {
        // A null from getDs4Device means no stored record has this MAC.
        return getDs4Device(macAddress) != null
    }

    /**
     * Linear search over every stored record; the first MAC match is returned.
     */
    fun getDs4Device(macAddress: String): Ds4Model? {
        val listDevices = getAllPairedDevices()
        for (d in listDevices){
            if (d?.macAddress == macAddress)
                return d
        }
        return null
    }

    /**
     * Inserts only when no record with this MAC exists, so repeated calls add no duplicates and
     * leave existing records unchanged.
     */
    fun createOrUpdatePairedDs4Device(ngmmDeviceDescriptor: Ds4Descriptor) {
        val accountId =  preferences!!.getString("pref.userstore.accountid", null).toString()

        Timber.d("NGMM Manager gets account id %s",accountId)

        if (!isDeviceAlreadyPaired(ngmmDeviceDescriptor.macAddress)) {
            dataBaseInstance!!.ds4Dao().insertAll(Ds4Model(ngmmDeviceDescriptor.broadcastName,
                ngmmDeviceDescriptor.macAddress,"",accountId))
        }
    }

    fun getAllPairedDevicesInAccount(accountId:String): List<Ds4Model> {
        // The !! throws if the DAO returns null instead of a list.
        return dataBaseInstance!!.ds4Dao().loadAllDs4ByAccId(accountId)!!
    }

    fun getAllPairedDevices(): List<Ds4Model?> {
        return dataBaseInstance!!.ds4Dao().loadAllDs4()
    }

    /**
     * Stores the ID in memory for saveTrustedList and in the "phone" file for getPhoneID. apply
     * writes asynchronously.
     */
    fun savePhoneID(phoneId:String,context: Context){

        phoneIDSaved = phoneId

        val sharedPref = context.getSharedPreferences("phone",
            Context.MODE_PRIVATE)
        sharedPref.edit().putString("id", phoneId).apply()
    }

    fun getAccountID(): String{
        return context.getSharedPreferences("credentials", Context.MODE_PRIVATE)
            .getString("pref.userstore.accountid","").toString()
    }

    fun getPhoneID(): String{
        return context.getSharedPreferences("phone", Context.MODE_PRIVATE)
            .getString("id","").toString()
    }

    /**
     * Same read as getPhoneID, with the same empty default, handed to PhoneId.from.
     */
    fun getCodedPhoneID(): PhoneId{
        val phoneID = context.getSharedPreferences("phone", Context.MODE_PRIVATE)
            .getString("id","").toString()

        return PhoneId.from(phoneID)
    }

   fun didFindCCM(found:Boolean){
       ccmFound = found
    }


    /**
     * This overload only builds a model and does not touch the database. Unlike the other
     * overload, accountId stays null when the key is missing.
     */
    fun createOrUpdatePairedDs4Device(ngmmDeviceDescriptor: Ds4Descriptor, context:Context): Ds4Model? {

        val accountId =  preferences!!.getString("pref.userstore.accountid", null)

        Timber.d("Process NGMM Manager gets account id %s for %s",accountId,ngmmDeviceDescriptor.macAddress)

        return   Ds4Model(ngmmDeviceDescriptor.broadcastName,
                ngmmDeviceDescriptor.macAddress,"",accountId)
    }


    fun getWhiteListPeripherals(): List<TrustedDevice>?{
        return trustedList
    }

    fun getNewWhiteList(): List<ResTrustedItem>?{
        return trustedListItems
    }

    /**
     * Replaces the stored list and logs every entry. The name check below only writes a log line.
     */
    fun populateValuesWl(listD: List<TrustedDevice>){
        trustedList  = listD

        for(l in listD) {
            Timber.d("Process Full list name: " + l.name + " or displayName: "+ l.displayName + " Is Peripheral: " +
                    l.isPeripheral + " PhoneID: " +l.phoneId + " Type: "+ l.type)

            if (l.name == "DEIP" || l.displayName == "DEIP"){
                Timber.d("Process CCM FOUND")
            }
        }
        Timber.d("Process List is " + trustedList?.size )
    }

    fun createBluetoothVehicle(name: String?,
                               bluetoothName: String?,
                               bluetoothAddress: String?,
                               vehicleImageURI: Uri?,
                               ngmmDevice: Boolean,
                               accountId: String): Vehicle {

        Timber.d("Process createBluetoothVehicle  name: " + name + " or btName: "
                + bluetoothName + " bt Add " +bluetoothAddress )

        val vehicle = Vehicle()
        vehicle.name = name
        // DS4 vehicles use their Bluetooth name as deviceId; all other vehicles use the current
        // UTC time from Dates as a string.
        vehicle.deviceId  = if (ngmmDevice) bluetoothName else Dates().getUtcTime().toString()
        vehicle.bluetoothName = bluetoothName
        vehicle.bluetoothAddress = bluetoothAddress
        vehicle.isDs4Device = ngmmDevice
        vehicle.interfaceType = if (ngmmDevice) "DS4" else "UNKNOWN"

        // Every new vehicle starts Bluetooth-only and enabled, with smart key, smart lock, sleep
        // mode and aux1 turned off.
        vehicle.bluetoothVehicleOnly = true
        vehicle.isBluetoothEnabled = true
        vehicle.setSmartKey(false)
        vehicle.setSmartLock(false)
        vehicle.setSleepMode(false)
        vehicle.aux1Enabled = false

        // thumbnail keeps its default when no image URI is given.
        if (vehicleImageURI != null) {
            vehicle.thumbnail = vehicleImageURI.toString()
        }

        vehicle.accountId = accountId
        // Returned without calling save.
        return  vehicle
    }

    /**
     * Every item whose value equals phoneIDSaved sets currentPhoneIndex, so with duplicates the
     * last match wins. index!! throws if a matching item has no index.
     */
    fun saveTrustedList(trustedItems: List<ResTrustedItem>){
        trustedListItems = trustedItems

        for(l in trustedItems) {
            Timber.d("Process manager got " + l.valueAsString + " or " + l.index + " or " + l.phoneId + " and Self "+ phoneIDSaved)

            if (l.valueAsString == phoneIDSaved){
                setPhoneInfo(l.index!!)
            }
        }
    }

    private fun setPhoneInfo(index : Int){
        currentPhoneIndex = index
    }

    /**
     * Empty body: nothing is released here.
     */
    fun dispose(){
    }
}
