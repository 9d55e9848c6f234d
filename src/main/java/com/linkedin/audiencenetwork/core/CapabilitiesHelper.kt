/*
 * Declares a permission check whose answer may be null as well as true or false.
 */
package com.linkedin.audiencenetwork.core

interface CapabilitiesHelper {
    fun isPermissionGranted(permission: String): Boolean?
}
