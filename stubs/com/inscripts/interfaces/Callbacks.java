// Stand-in for the chat SDK's (com.inscripts) one-shot result callback: success or failure, each with a JSON body.
package com.inscripts.interfaces;

import org.json.JSONObject;

public interface Callbacks {
    void successCallback(JSONObject jsonObject);

    void failCallback(JSONObject jsonObject);
}
