/*
 * Holds two mutable static int resource ids, one for a missing location-permission message and one
 * for its title.
 */
package unnamed;

public final class LocationPermissionIds {

    private LocationPermissionIds() {
        // empty constructor
    }

    // resource ids
    public static int location_permission_missing_message = 2131886207;

    public static int location_permission_missing_title = 2131886208;

}
