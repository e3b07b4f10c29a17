/*
 * Merges the common ApolloApi with the biker queries into one type.
 */
package com.brivivo.angkas.biker.api

interface ApolloApi : com.brivivo.angkas.common.api.ApolloApi, ApolloQueryApi
