// Stand-in for Play services' LocationSettingsStates: which location providers exist and are on.
package com.google.android.gms.location;

public final class LocationSettingsStates {
    private final boolean gpsPresent, gpsUsable, networkLocationPresent, networkLocationUsable;

    LocationSettingsStates(boolean gpsPresent, boolean gpsUsable, boolean networkLocationPresent, boolean networkLocationUsable) {
        this.gpsPresent = gpsPresent;
        this.gpsUsable = gpsUsable;
        this.networkLocationPresent = networkLocationPresent;
        this.networkLocationUsable = networkLocationUsable;
    }

    public boolean isGpsPresent() { return gpsPresent; }
    public boolean isGpsUsable() { return gpsUsable; }
    public boolean isNetworkLocationPresent() { return networkLocationPresent; }
    public boolean isNetworkLocationUsable() { return networkLocationUsable; }
    public boolean isLocationPresent() { return gpsPresent || networkLocationPresent; }
    public boolean isLocationUsable() { return gpsUsable || networkLocationUsable; }
}
