/*
 * Wraps a GoogleMap to hold the pick-up, drop-off and biker markers, camera framing, padding and
 * gesture settings in one place, and reports camera movement to one Listener. Every map call goes
 * through the nullable googleMap, so it is skipped until setMap has been called. Coordinates are
 * stored through setPickUp, setBiker, setDropOff and setCurrent, but a marker is only added, moved
 * or removed when its matching visibility property is assigned. The two camera listeners share the
 * gesture and developer-animation flags. animateCamera shares isAnimating with the cancelable
 * callback, so a new animation stops the previous one first.
 */
package com.brivivo.angkas.common.widgets

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.brivivo.angkas.common.R
import com.brivivo.angkas.common.extensions.getBearingBetweenCoordinates
import com.brivivo.angkas.common.utils.LatLngInterpolator
import com.brivivo.angkas.common.utils.MarkerAnimator

open class MapManager {
    private val bikerMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_biker)
    private val dropOffMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_destination)
    private val pickUpMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_pick_up)

    /**
     * Runs when the camera settles. It clears whichever movement flag is set, checking the gesture
     * flag first, and then reports the final camera target with isMoving false.
     */
    private val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        when {
            isMovingByGesture -> {
                isMovingByGesture = false
            }
            isMovingByDeveloperAnimation -> {
                isMovingByDeveloperAnimation = false
            }
        }

        listener?.onMovementStatusChanged(
            googleMap?.cameraPosition?.target,
            isMoving = false
        )

    }

    /**
     * Only a user gesture is reported as moving; a developer animation is reported with isMoving
     * false. Any other start reason leaves the flags unchanged and sends no event. The center is
     * null in both reported cases because the camera has not settled yet.
     */
    private val cameraMovedListener = GoogleMap.OnCameraMoveStartedListener { reason ->
        when (reason) {
            REASON_GESTURE -> {
                isMovingByGesture = true
                listener?.onMovementStatusChanged(
                    null,
                    isMoving = true
                )
            }
            REASON_DEVELOPER_ANIMATION -> {
                isMovingByDeveloperAnimation = true
                listener?.onMovementStatusChanged(
                    null,
                    isMoving = false
                )
            }
        }
    }

    /**
     * Clears isAnimating whether the animation ends on its own or is interrupted. This lets
     * animateCamera tell whether a stopAnimation is needed.
     */
    private val mapCancelableCallback = object : GoogleMap.CancelableCallback {
        override fun onCancel() {
            isAnimating = false
        }

        override fun onFinish() {
            isAnimating = false
        }
    }

    private var bikerMarker: Marker? = null

    private var dropOffMarker: Marker? = null

    private var googleMap: GoogleMap? = null

    private var isAnimating = false
    private var isMovingByDeveloperAnimation = false
    private var isMovingByGesture = false
    private var pickUpMarker: Marker? = null
    /**
     * The style is kept in the field so that setMap can apply it if it is assigned before a map
     * exists.
     */
    var style: MapStyleOptions? = null
        set(value) {
            field = value
            value?.let { googleMap?.setMapStyle(it) }
        }


    /**
     * Assigning a listener sends it the current camera target straight away. Setting it to null,
     * as removeListener does, sends nothing.
     */
    var listener: Listener? = null
        set(value) {
            field = value
            field?.onMovementStatusChanged(googleMap?.cameraPosition?.target, isMovingByGesture)
        }

    val centerCoordinates
        get() = googleMap?.cameraPosition?.target

    var width: Int? = null
    var height: Int? = null

    /**
     * Each padding setter passes the other side's stored value to setPadding, so top and bottom
     * can be changed independently. Left and right are always zero.
     */
    open var paddingBottom = 0
        set(value) {
            googleMap?.setPadding(0, paddingTop, 0, value)
            field = value
        }
    open var paddingTop = 0
        set(value) {
            googleMap?.setPadding(0, value, 0, paddingBottom)
            field = value
        }

    /**
     * Each gesture flag is written to the map's uiSettings when a map is present and is also kept
     * in its backing field.
     */
    var isDraggable = false
        set(value) {
            googleMap?.uiSettings?.isScrollGesturesEnabled = value
            field = value
        }
    var isRotatable = false
        set(value) {
            googleMap?.uiSettings?.isRotateGesturesEnabled = value
            field = value
        }
    var isZoomable = false
        set(value) {
            googleMap?.uiSettings?.isZoomGesturesEnabled = value
            field = value
        }

    protected val map get() = googleMap

    protected var bikerCoordinates: LatLng? = null

    protected var currentCoordinates: LatLng? = null
        set(value) {
            // Only the first non-null value, arriving while no pick-up is set, jumps the camera
            // there without animation. Later updates only store the point.
            if (value != null && field == null && pickUpCoordinates == null) {
                setInitial(value)
            }

            field = value
        }

    protected var dropOffCoordinates: LatLng? = null

    protected var pickUpCoordinates: LatLng? = null
        set(value) {
            // Mirrors currentCoordinates: the first pick-up point moves the camera only if no
            // current location has been set yet.
            if (value != null && field == null && currentCoordinates == null) {
                setInitial(value)
            }

            field = value
        }

    protected var bikerVisibility: Boolean = false
        set(value) {
            // Assigning true adds or repositions the marker at the stored coordinates. Assigning
            // false, or having no coordinates, removes it and stores null. To move a marker to new
            // coordinates, assign the visibility again.
            bikerMarker = setMarkerVisibility(value, bikerMarker, bikerCoordinates, bikerMarkerIcon)
            field = value
        }

    protected var dropOffVisibility: Boolean = false
        set(value) {
            dropOffMarker = setMarkerVisibility(value, dropOffMarker, dropOffCoordinates, dropOffMarkerIcon)
            field = value
        }

    /**
     * This is the only marker that defaults to visible. The default value does not go through the
     * setter, so no marker is created until the property is assigned.
     */
    protected var pickUpVisibility: Boolean = true
        set(value) {
            pickUpMarker = setMarkerVisibility(value, pickUpMarker, pickUpCoordinates, pickUpMarkerIcon)
            field = value
        }

    open fun setMap(map: GoogleMap) {
        googleMap = map
        // Applies a style that was set before this map was attached.
        style?.let { googleMap?.setMapStyle(it) }

        // Enabling the my-location layer throws SecurityException when location permission is
        // missing. The remaining uiSettings lines in this block are then skipped, and the listener
        // is asked for permission.
        try {
            googleMap?.apply {
                isMyLocationEnabled = true
                uiSettings.isMyLocationButtonEnabled = false
                uiSettings.isMapToolbarEnabled = false
                uiSettings.isRotateGesturesEnabled = false
                uiSettings.isTiltGesturesEnabled = false
            }
        } catch (exception: SecurityException) {
            listener?.onPermissionRequired(exception)
        }

        googleMap?.setOnCameraIdleListener(cameraIdleListener)
        googleMap?.setOnCameraMoveStartedListener(cameraMovedListener)

        // Returning true consumes marker taps, so the map's default tap behaviour does not happen.
        googleMap?.setOnMarkerClickListener { return@setOnMarkerClickListener true }
    }

    open fun setPickUp(coordinates: LatLng?) {
        pickUpCoordinates = coordinates
    }

    open fun setBiker(coordinates: LatLng?) {
        bikerCoordinates = coordinates
    }

    open fun setDropOff(coordinates: LatLng?) {
        dropOffCoordinates = coordinates
    }

    open fun setPaddingBasedOnView(layout: View, isTopPadding: Boolean? = false) {
        layout.apply {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Pads the map by the view's height once it has been laid out
                override fun onGlobalLayout() {
                    // The listener is removed before padding is applied, so it runs on the first
                    // layout pass only. A null isTopPadding is treated as bottom padding.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (isTopPadding == true) {
                        this@MapManager.paddingTop = layout.height
                    } else {
                        this@MapManager.paddingBottom = layout.height
                    }
                }
            })
        }
    }

    fun setCurrent(coordinates: LatLng) {
        currentCoordinates = coordinates
    }

    fun centerToCoordinates(coordinates: LatLng?) {
        if (coordinates == null) return

        val cameraPosition = CameraPosition.builder()
            .target(coordinates)
            .zoom(DEFAULT_ZOOM)
            .build()
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        animateCamera(cameraUpdate)
    }

    /**
     * Null entries are dropped. An empty list falls back to the current location, and a single
     * point is centered at the default zoom. Two or more points are fitted inside bounds, with
     * padding equal to 20% of the width; for example, a width of 1080 gives 216 px. This branch
     * expects width and height to have been assigned.
     */
    fun centerToCoordinates(coordinatesList: ArrayList<LatLng?>) {
        val list = coordinatesList.filterNotNull()

        if (list.isEmpty()) {
            centerToCoordinates(currentCoordinates)
        } else if (list.size == 1) {
            centerToCoordinates(list[0])
        } else {
            val builder = LatLngBounds.Builder()
            list.forEach { builder.include(it) }
            val bounds = builder.build()
            val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width!!, height!!, (width!! * 0.2).toInt())
            animateCamera(cameraUpdate)
        }
    }

    fun centerToCurrent() {
        if (currentCoordinates == null) return

        val cameraPosition = CameraPosition.builder()
            .target(currentCoordinates!!)
            .zoom(DEFAULT_ZOOM)
            .build()
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        animateCamera(cameraUpdate)
    }

    fun removeListener() {
        listener = null
    }


    /**
     * An existing marker is first turned to face the bearing from its old position to the new one,
     * then animated there. After the animation it is stored again and the caller's listener is
     * notified. With no marker yet, one is placed at the target without animation, and the
     * caller's listener is not called.
     */
    protected fun moveBikerMarker(coordinates: LatLng, listener: MarkerAnimator.Listener) {
        if (bikerMarker != null) {
            bikerMarker?.let { marker ->
                val from = marker.position

                marker.rotation = getBearingBetweenCoordinates(from, coordinates).toFloat()

                MarkerAnimator.animateMarker(
                    marker,
                    coordinates,
                    LatLngInterpolator.LinearFixed(),
                    object : MarkerAnimator.Listener {
                        override fun onFinish(marker: Marker) {
                            bikerMarker = marker
                            listener.onFinish(marker)
                        }
                    })
            }
        } else {
            val markerOptions = MarkerOptions()
                .position(coordinates)
                .icon(bikerMarkerIcon)
                .anchor(DEFAULT_MARKER_ANCHOR_X, DEFAULT_MARKER_ANCHOR_Y)
            bikerMarker = googleMap?.addMarker(markerOptions)
        }
    }

    private fun animateCamera(cameraUpdate: CameraUpdate) {
        // stopAnimation cancels the running animation, which calls onCancel on the shared
        // callback. isAnimating is then set true again for the new animation.
        if (isAnimating) {
            googleMap?.stopAnimation()
        }

        isAnimating = true
        googleMap?.animateCamera(
            cameraUpdate,
            DEFAULT_ANIMATION_DURATION,
            mapCancelableCallback
        )
    }

    /**
     * Moves the camera instantly instead of animating it, so isAnimating and the cancel callback
     * are not involved.
     */
    private fun setInitial(coordinates: LatLng) {
        val cameraPosition = CameraPosition.builder()
            .target(coordinates)
            .zoom(DEFAULT_ZOOM)
            .build()
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        googleMap?.moveCamera(cameraUpdate)
    }

    private fun setMarkerVisibility(
        isVisible: Boolean, marker: Marker?, coordinates: LatLng?, icon: BitmapDescriptor
    ): Marker? {
        // There are three outcomes. With no marker yet, a new one is created. An existing marker
        // is repositioned and returned. When hidden or without coordinates, any marker is removed
        // and null is returned so the caller drops its reference.
        if (isVisible && coordinates != null) {
            if (marker == null) {
                val markerOptions = MarkerOptions()
                    .position(coordinates)
                    .icon(icon)
                    .anchor(DEFAULT_MARKER_ANCHOR_X, DEFAULT_MARKER_ANCHOR_Y)

                return googleMap?.addMarker(markerOptions)
            } else {
                marker.position = coordinates
                return marker
            }
        } else {
            marker?.remove()
        }

        return null
    }

    interface Listener {
        fun onPermissionRequired(exception: SecurityException)
        fun onMovementStatusChanged(centerLocation: LatLng?, isMoving: Boolean)
    }

    companion object {
        private const val DEFAULT_ANIMATION_DURATION = 500
        /**
         * The anchors are fractions of the icon's size: centered horizontally and three quarters
         * of the way down.
         */
        private const val DEFAULT_MARKER_ANCHOR_X = 0.5f
        private const val DEFAULT_MARKER_ANCHOR_Y = 0.75f
        /**
         * Zoom 18 is used for every single-point centering and for the initial jump. The animation
         * duration above is in milliseconds.
         */
        private const val DEFAULT_ZOOM = 18f
    }
}
