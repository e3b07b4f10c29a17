/*
 * Gives the shared auth status API source a biker-package type, adding no members.
 */
package com.brivivo.angkas.biker.datasource

interface AuthStatusApiDataSource : com.brivivo.angkas.common.datasource.AuthStatusApiDataSource
