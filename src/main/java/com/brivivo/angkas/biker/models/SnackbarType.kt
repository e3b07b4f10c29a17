/*
 * Six snackbar kinds covering GPS stability, job outcome and online status.
 */
package com.brivivo.angkas.biker.models

enum class SnackbarType {
    GPS_STABLE,
    GPS_UNSTABLE,
    JOB_CANCELLED,
    JOB_COMPLETED,
    STATUS_OFFLINE,
    STATUS_ONLINE
}
