/*
 * Base of the server stand-ins that the app reaches through the system property "api.host"
 * (scheme://host:port), which start() sets and stop() clears.
 */
package standin;

import java.io.IOException;

public abstract class ApiHostServer extends LocalServer {

    protected ApiHostServer() throws IOException {
    }

    /** Points the app at this server; returns its address. */
    public String start() {
        System.setProperty("api.host", url());
        return url();
    }

    @Override
    public void stop() {
        System.clearProperty("api.host");
        super.stop();
    }
}
