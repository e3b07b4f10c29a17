/*
 * Switches the map between an open view and a trip view by keeping one State value and applying it
 * whenever the map or the state changes. The open state hides pick-up and drop-off and centres on
 * the current position; en-route and in-transit both show the two points and centre on them.
 */
package com.brivivo.angkas.biker.widgets

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.brivivo.angkas.common.widgets.MapManager

class BikerMapManager : MapManager() {

    enum class State { OPEN, EN_ROUTE, IN_TRANSIT }

    private var state = State.OPEN

    /**
     * Reapplies the stored state, so a state chosen before the map was attached takes effect once
     * it is.
     */
    override fun setMap(map: GoogleMap) {
        super.setMap(map)
        setState(state)
    }

    /**
     * Stores the state before applying it so a later setMap can replay it; any value other than
     * EN_ROUTE and IN_TRANSIT gets the open handling.
     */
    fun setState(state: State) {
        this.state = state
        when (state) {
            State.EN_ROUTE -> handleEnRouteState()
            State.IN_TRANSIT -> handleInTransitState()
            else -> handleOpenState()
        }
    }

    private fun handleEnRouteState() {
        pickUpVisibility = true
        dropOffVisibility = true

        val coordinates = arrayListOf<LatLng?>().apply {
            add(pickUpCoordinates)
            add(dropOffCoordinates)
        }
        centerToCoordinates(coordinates)
    }

    private fun handleInTransitState() {
        pickUpVisibility = true
        dropOffVisibility = true

        val coordinates = arrayListOf<LatLng?>().apply {
            add(pickUpCoordinates)
            add(dropOffCoordinates)
        }
        centerToCoordinates(coordinates)
    }

    private fun handleOpenState() {
        pickUpVisibility = false
        dropOffVisibility = false

        centerToCurrent()
    }
}
