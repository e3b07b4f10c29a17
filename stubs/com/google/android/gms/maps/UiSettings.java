// Stand-in for the Maps SDK's UiSettings: the map's control and gesture switches, kept in memory.
package com.google.android.gms.maps;

/**
 * Setters only store the flag; on the Maps SDK's map, turning a gesture off also stops users
 * making it.
 */
public final class UiSettings {
    private boolean myLocationButtonEnabled = true, mapToolbarEnabled = true;
    private boolean rotateGesturesEnabled = true, tiltGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true, zoomGesturesEnabled = true;

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }
    public boolean isMapToolbarEnabled() { return mapToolbarEnabled; }
    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }
    public boolean isRotateGesturesEnabled() { return rotateGesturesEnabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotateGesturesEnabled = enabled; }
    public boolean isTiltGesturesEnabled() { return tiltGesturesEnabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tiltGesturesEnabled = enabled; }
    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }
    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }
}
