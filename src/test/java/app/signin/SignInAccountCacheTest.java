/*
 * Checks that SignInAccountCache reads the saved account in two steps from one private preferences
 * file: a default entry names an account id, and the entry under that id holds the account as
 * JSON.
 */
package app.signin;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInAccountCacheTest {
    @Test
    public void returnsTheSavedAccountOrNull() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
        SignInAccountCache cache = SignInAccountCache.getInstance(context);
        prefs.edit().putString("googleSignInAccount:abc", "{\"email\":\"a@b.c\"}").commit();
        // The account JSON alone is not enough; until the default entry names abc, the cache
        // returns null.
        assertNull(cache.getSavedSignInAccount());
        prefs.edit().putString("defaultGoogleSignInAccount", "abc").commit();
        assertEquals("a@b.c", cache.getSavedSignInAccount().getEmail());
        // Unparsable JSON and a default that points to an id with no entry both give null rather
        // than an exception.
        prefs.edit().putString("googleSignInAccount:abc", "{bad").commit();
        assertNull(cache.getSavedSignInAccount());
        prefs.edit().putString("defaultGoogleSignInAccount", "xyz").commit();
        assertNull(cache.getSavedSignInAccount());
    }
}
