package com.ixsafen.voxxware.ble.exceptions

/** The device's file system has less free space than the file to write. */
class NotEnoughSpaceException : RuntimeException("Not enough space on the device")
