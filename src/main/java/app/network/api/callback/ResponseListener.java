/*
 * ApiRequest calls one of these two methods for each request it makes.
 */
package app.network.api.callback;

/**
 * Gets the body of a reply, or the reason there is none, on the main thread.
 */
public interface ResponseListener {

    void onSuccess(String response);

    void onError(String error);
}
