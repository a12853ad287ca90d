package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

import java.util.Objects;

/**
 * Process-wide single instance that reads the cached sign-in account from private shared
 * preferences.
 */
public class SignInAccountCache {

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
                // The application context is kept so the single instance does not hold on to an
                // activity.
                instance = new SignInAccountCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /**
     * Returns null when no default key is stored, no account entry exists for it, or the stored
     * JSON fails to parse.
     */
    public GoogleSignInAccount getSavedSignInAccount() {
        String defaultAccountKey = getStoredString("defaultGoogleSignInAccount");
        GoogleSignInAccount savedSignInAccount = null;
        if (!TextUtils.isEmpty(defaultAccountKey)) {
            // Key is the prefix, a colon, then the default id; id "abc" gives
            // "googleSignInAccount:abc".
            String cachedKey = getStoredString(buildKey("googleSignInAccount", defaultAccountKey));
            if (cachedKey != null) {
                try {
                    savedSignInAccount = GoogleSignInAccount.k(cachedKey);
                } catch (JSONException e) {
                    savedSignInAccount = null;
                }
            }
        }
        return savedSignInAccount;
    }

    protected final String getStoredString(String key) {
        cacheLock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            cacheLock.unlock();
        }
    }

    private static final String buildKey(String str, String str2) {
        // String.valueOf turns a null second part into "null" instead of throwing.
        return new StringBuilder(str.length() + 1 + String.valueOf(str2).length()).append(str).append(":").append(str2).toString();
    }
}
