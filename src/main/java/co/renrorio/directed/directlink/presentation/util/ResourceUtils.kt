/*
 * Declares a singleton object that has no members.
 */
package co.renrorio.directed.directlink.presentation.util

object ResourceUtils
