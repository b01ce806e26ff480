/*
 * Called on the main thread by RequestQueue with the full response body, decoded as UTF-8.
 */
package network;

/**
 * Receives the body of a successful request.
 */
public interface ResponseCallback {
    void onResponse(String response);
}
