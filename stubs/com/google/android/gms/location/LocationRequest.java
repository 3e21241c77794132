// Stands in for Google Play services' LocationRequest (play-services-location): the priority constant the app uses.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
}
