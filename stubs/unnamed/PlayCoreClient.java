// Stand-in for Google Play in-app updates (Play Core app-update): the client of the Play Store's update service; the service is absent, so no connection.
package unnamed;

public final class PlayCoreClient {
    public static final Logger LOGGER = new Logger("AppUpdateService");
    public final UpdateHandler connection = null;
}
