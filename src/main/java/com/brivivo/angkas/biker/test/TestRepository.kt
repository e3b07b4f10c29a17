/*
 * An empty TestDataSource implementation that TestActivity hands to its presenter.
 */
package com.brivivo.angkas.biker.test

class TestRepository : TestDataSource {

}
