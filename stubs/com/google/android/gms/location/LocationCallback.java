// Stand-in for Play services' LocationCallback: receives the fused location stand-in's fixes and
// availability changes.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
