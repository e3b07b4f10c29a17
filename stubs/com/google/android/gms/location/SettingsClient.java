// Stand-in for Play services' location SettingsClient: checks android.location.LocationManager's
// providers; the settings are met when GPS is on, else the answer is a ResolvableApiException whose
// resolution opens the system's location settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The request is ignored: GPS must be on whatever the requests ask, whereas Play services
     * judges the settings against them; the task also returns already complete.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsUsable = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsUsable) {
            PendingIntent resolution = PendingIntent.getActivity(context, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(
                    new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "location settings not satisfied", resolution)));
        }
        return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsStates(
                manager.getAllProviders().contains(LocationManager.GPS_PROVIDER), true,
                manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER),
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))));
    }
}
