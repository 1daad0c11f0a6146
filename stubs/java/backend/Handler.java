// Stand-in for the app's API server (project stand-in): one endpoint.
package backend;

import com.google.gson.JsonElement;

/**
 * One endpoint. Gets the call (parsed JSON body, calling user, headers) and returns the
 * envelope's {@code data} (null is allowed). Throw {@link ApiException} to answer an error code.
 */
@FunctionalInterface
public interface Handler {
    JsonElement handle(Call call);
}
