/*
 * Declares an empty interface with no members, so implementing it adds no behavior.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter

interface DeviceTypeInterface {
}
