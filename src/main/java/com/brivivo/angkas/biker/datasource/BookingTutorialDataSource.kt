/*
 * Adds no members of its own and inherits only the biker-name getter.
 */
package com.brivivo.angkas.biker.datasource

interface BookingTutorialDataSource: BookingTutorialCacheDataSource
