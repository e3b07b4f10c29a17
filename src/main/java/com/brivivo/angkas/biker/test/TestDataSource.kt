/*
 * An empty data source interface that TestPresenter takes as a dependency.
 */
package com.brivivo.angkas.biker.test

interface TestDataSource {

}
