/*
 * String constants for airtime plan names and types, plus the ids of non-active plans and of one
 * device config, all stored as strings.
 */
package com.ixsafen.voxxware.constants

object AirtimePlanConstants {
    const val PLAN_NAME_YEAR = "year"
    const val PLAN_TYPE_UNLIMITED = "unlimited"
    const val PLAN_TYPE_MONTHLY = "monthly"

    // Non active plans ids
    const val SIXTY_DAYS_FREE_TRIAL_PLAN_ID = "186"
    const val MONTHLY_NON_ACTIVE_PLAN_ID = "187"
    const val SIXTY_DAYS_FREE_TRIAL_DEVICE_CONFIG_ID = "5126"
}
