// Stand-in for the sign-in SDK's account: built from the JSON that the sign-in store keeps.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {

    private GoogleSignInAccount() {
    }

    /** Parses a stored account; JSON that does not parse throws JSONException. */
    public static GoogleSignInAccount fromJsonString(String json) throws JSONException {
        // Fields are ignored here, unlike the SDK's parser.
        new JSONObject(json);
        return new GoogleSignInAccount();
    }
}
