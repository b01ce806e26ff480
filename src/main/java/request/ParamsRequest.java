/*
 * Holds a target URL and its two callbacks for RequestQueue. A subclass that overrides getParams
 * to return a map makes the request a form-encoded POST; this default of null leaves it a GET.
 */
package request;

import java.util.Map;

import network.ErrorCallback;
import network.ResponseCallback;

/**
 * A request to url: its params, when there are any, are posted form-encoded; the answer goes to
 * responseCallback, a failure to errorCallback.
 */
public class ParamsRequest {
    public final String url;
    public final ResponseCallback responseCallback;
    public final ErrorCallback errorCallback;

    public ParamsRequest(String url, ResponseCallback responseCallback, ErrorCallback errorCallback) {
        this.url = url;
        this.responseCallback = responseCallback;
        this.errorCallback = errorCallback;
    }

    /**
     * The parameters to post, or null for none.
     */
    public Map getParams() {
        return null;
    }
}
