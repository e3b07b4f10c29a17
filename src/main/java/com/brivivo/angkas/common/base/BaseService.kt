/*
 * An abstract Android Service subclass that declares no members of its own.
 */
package com.brivivo.angkas.common.base

import android.app.Service

abstract class BaseService : Service()
