// Stand-in for Fast Android Networking's (com.androidnetworking) request error; the reason is the message.
package com.androidnetworking.error;

/**
 * Holds only a message, unlike the library's ANError with its code, body and detail.
 */
public class ANError extends Exception {

    public ANError(String message) {
        super(message);
    }
}
