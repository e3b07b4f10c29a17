package com.brivivo.angkas.common.api

/**
 * Marks the app's GraphQL API; its queries are declared by the app.
 */
interface ApolloApi
