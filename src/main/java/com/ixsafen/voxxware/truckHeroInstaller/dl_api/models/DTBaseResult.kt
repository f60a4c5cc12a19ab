/*
 * Marker type bounding the data payload that DTBaseResponse carries.
 */
package com.ixsafen.voxxware.truckHeroInstaller.dl_api.models

interface DTBaseResult
