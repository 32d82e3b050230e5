// Stand-in for Fast Android Networking's (com.androidnetworking) listener for a reply read as text.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {

    void onResponse(String response);

    void onError(ANError anError);
}
