/*
 * Only passes its arguments through, so getParams stays null and RequestQueue fetches the URL with
 * a plain GET.
 */
package requests;

import network.ErrorCallback;
import network.ResponseCallback;

import request.ParamsRequest;

/**
 * A request without parameters.
 */
public final class ListRequest extends ParamsRequest {
    public ListRequest(String url, ResponseCallback responseCallback, ErrorCallback errorCallback) {
        super(url, responseCallback, errorCallback);
    }
}
