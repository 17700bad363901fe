package com.brabevia.a.library.dialog.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

/**
 * Where the device is: the city and state (province) of its last known position.
 */
public class GPSLocation {

    private final String city;
    private final String state;

    private GPSLocation(String city, String state) {
        this.city = city;
        this.state = state;
    }

    /**
     * Null when no position is known, the location permission is missing or nothing is found there.
     */
    public static GPSLocation getGPSLocation(Context context) {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only enabled providers are tried; the first one with a last known position and an
            // address wins, and the rest are skipped.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    // getFromLocation runs synchronously and can throw, for example with no
                    // geocoder backend; the catch below turns that into null.
                    List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        // City or state may be null for the found address.
                        return new GPSLocation(addresses.get(0).getLocality(), addresses.get(0).getAdminArea());
                    }
                }
            }
        } catch (Exception e) {
            // A missing location permission also ends up here, giving null.
            e.printStackTrace();
        }
        return null;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
