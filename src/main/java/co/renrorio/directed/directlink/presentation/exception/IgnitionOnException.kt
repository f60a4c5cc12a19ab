/*
 * Exception with no message or fields, so only its type signals the condition.
 */
package co.renrorio.directed.directlink.presentation.exception

class IgnitionOnException : Exception()
