/*
 * File name Room uses for the installer database on the device.
 */
package com.ixsafen.voxxware.truckHeroInstaller.data

const val DB_NAME_TH = "TruckHeroInstaller.db"
