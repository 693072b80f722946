/*
 * Base of the server stand-ins that the app reaches through the system property "api.host"
 * (scheme://host:port), which start() sets and stop() clears. Those that serve the Baidu AI services
 * answer their OAuth token call with token() and refuse a token they did not issue (issued()).
 */
package standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ApiHostServer extends LocalServer {
    /** The services' answer to an access token they did not issue. */
    protected static final String INVALID_TOKEN = "{\"error_code\":110,\"error_msg\":\"Access token invalid or no longer valid\"}";
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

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

    /**
     * /oauth/2.0/token (grant_type=client_credentials with a client id and secret): an access token made
     * from them, kept as issued.
     */
    protected String token(Map<String, String> query) {
        JsonObject body = new JsonObject();
        String id = query.get("client_id"), secret = query.get("client_secret");
        if (!"client_credentials".equals(query.get("grant_type")) || id == null || id.isEmpty() || secret == null || secret.isEmpty()) {
            body.addProperty("error", "invalid_client");
            body.addProperty("error_description", "unknown client id");
        } else {
            String token = "24." + Integer.toHexString((id + ":" + secret).hashCode());
            tokens.add(token);
            body.addProperty("access_token", token);
            body.addProperty("expires_in", 2592000);
        }
        return body.toString();
    }

    /** Whether the request's access_token is one this server issued. */
    protected boolean issued(Map<String, String> query) {
        return tokens.contains(query.get("access_token"));
    }
}
