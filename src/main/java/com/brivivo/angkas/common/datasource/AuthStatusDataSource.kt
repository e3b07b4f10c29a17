/*
 * Joins the cached and the server-backed auth status sources into one interface.
 */
package com.brivivo.angkas.common.datasource

interface AuthStatusDataSource : AuthStatusCacheDataSource, AuthStatusApiDataSource
