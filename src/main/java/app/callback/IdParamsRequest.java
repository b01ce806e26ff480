/*
 * A request whose form parameters are a single "id" entry holding the id given at construction.
 * Every mode builds the same map.
 */
package app.callback;

import java.util.HashMap;
import java.util.Map;

import network.ErrorCallback;
import network.ResponseCallback;

import request.ParamsRequest;

public final class IdParamsRequest extends ParamsRequest {
    public final /* synthetic */ int mode;
    /**
     * Sent as the "id" parameter; it is fixed when the request is built.
     */
    public final String id;

    public IdParamsRequest(String url, ResponseCallback responseCallback, ErrorCallback errorCallback, String id, int mode) {
        super(url, responseCallback, errorCallback);
        this.mode = mode;
        this.id = id;
    }

    @Override // request.ParamsRequest
    public final Map getParams() {
        switch (this.mode) {
            case 0:
                // A new map is made on each call, so a caller can change it without affecting
                // later calls.
                HashMap hashMap = new HashMap();
                hashMap.put("id", this.id);
                return hashMap;
            case 1:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("id", this.id);
                return hashMap2;
            default:
                HashMap hashMap3 = new HashMap();
                hashMap3.put("id", this.id);
                return hashMap3;
        }
    }
}
