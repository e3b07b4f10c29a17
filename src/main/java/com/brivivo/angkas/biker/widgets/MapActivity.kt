/*
 * Base activity for screens with a Google map. It creates a MapManager in onCreate, and once a
 * subclass hands over a ready GoogleMap, it configures that manager with the map, the screen size,
 * a listener and a style loaded from a raw resource.
 */
package com.brivivo.angkas.biker.widgets

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.brivivo.angkas.biker.R
import com.brivivo.angkas.biker.base.BaseActivity
import com.brivivo.angkas.common.widgets.MapManager

abstract class MapActivity<VB : ViewBinding> : BaseActivity<VB>() {

    protected var mapFragment: SupportMapFragment? = null
    /**
     * Assigned in onCreate, so setMap must not run before onCreate.
     */
    protected lateinit var mapManager: MapManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapManager = MapManager()
    }

    protected open fun setMap(googleMap: GoogleMap?, mapReadyListener: MapManager.Listener) {
        // A null map leaves the manager unconfigured; otherwise the map is attached first, then
        // the size, listener and style.
        googleMap?.run {
            mapManager.setMap(this)
            mapManager.width = width
            mapManager.height = height
            mapManager.listener = mapReadyListener
            mapManager.style = getDefaultMapStyle()
        }
    }

    protected fun getDefaultMapStyle(): MapStyleOptions {
        return MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style)
    }

    /**
     * Full display width in pixels, read again on every access.
     */
    protected val width: Int
        get() = resources.displayMetrics.widthPixels

    protected val height: Int
        get() = resources.displayMetrics.heightPixels
}
