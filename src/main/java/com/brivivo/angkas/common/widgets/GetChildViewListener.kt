package com.brivivo.angkas.common.widgets

import android.view.View

interface GetChildViewListener {

    /**
     * childView is null when no child has the requested id.
     */
    fun onGetChildView(childView: View?)
}
