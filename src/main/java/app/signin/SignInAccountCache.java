/*
 * Reads a saved sign-in account from private shared preferences through a process-wide singleton.
 * getInstance creates the instance lazily under a static lock. getSavedSignInAccount reads the
 * default account id, builds a prefixed key from it, and parses the JSON stored under that key. It
 * returns null when the id is empty, the JSON is absent or parsing fails.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import java.util.Objects;

public class SignInAccountCache {

    /**
     * The single instance, created on first getInstance and guarded by instanceLock.
     */
    private static SignInAccountCache instance;
    private static final Lock instanceLock = new ReentrantLock();

    private final SharedPreferences preferences;
    private final Lock cacheLock = new ReentrantLock();

    SignInAccountCache(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static SignInAccountCache getInstance(Context context) {
        Objects.requireNonNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is used rather than the caller's, so the singleton does
                // not hold on to a shorter-lived context.
                instance = new SignInAccountCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public GoogleSignInAccount getSavedSignInAccount() {
        String defaultAccountKey = getStoredString("defaultGoogleSignInAccount");
        GoogleSignInAccount savedSignInAccount = null;
        // An empty or missing default id means no account. For example, id "abc" leads to the key
        // googleSignInAccount:abc.
        if (!TextUtils.isEmpty(defaultAccountKey)) {
            String accountJson = getStoredString(buildKey("googleSignInAccount", defaultAccountKey));
            if (accountJson != null) {
                try {
                    // A JSON error yields null rather than reaching the caller.
                    savedSignInAccount = GoogleSignInAccount.k(accountJson);
                } catch (JSONException e) {
                    savedSignInAccount = null;
                }
            }
        }
        return savedSignInAccount;
    }

    /**
     * Every read goes through the instance's cache lock.
     */
    protected final String getStoredString(String key) {
        cacheLock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            cacheLock.unlock();
        }
    }

    /**
     * Joins prefix and id with a colon into a builder pre-sized to the exact length. For example,
     * a 3-character prefix and a 3-character id give 7 characters.
     */
    private static final String buildKey(String prefix, String id) {
        // String.valueOf turns a null id into "null" instead of throwing.
        return new StringBuilder(prefix.length() + 1 + String.valueOf(id).length()).append(prefix).append(":").append(id).toString();
    }
}
