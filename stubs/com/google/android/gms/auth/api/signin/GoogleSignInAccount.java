// Stand-in for Google sign-in's GoogleSignInAccount: the signed-in account, read back from the
// JSON that the sign-in cache stores (only its email).
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
    private final String email;

    private GoogleSignInAccount(String email) {
        this.email = email;
    }

    /** Reads an account from its stored JSON; throws JSONException when the JSON is bad. */
    public static GoogleSignInAccount k(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return new GoogleSignInAccount(object.optString("email", null));
    }

    public String getEmail() {
        return email;
    }
}
