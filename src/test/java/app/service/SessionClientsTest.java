/*
 * Checks that ClientBuilder passes each of its arguments into the SessionClient it builds and
 * rejects options of another type, that ClientBuilderStub throws, and that SessionOptions equality
 * and hash codes change with each of nine fields. Robolectric supplies the application context and
 * main looper that the builder takes.
 */
package app.service;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.ApiClient;
import app.client.SessionClient;
import app.common.ClientSettings;

@RunWith(RobolectricTestRunner.class)
public class SessionClientsTest {
    @Test
    public void builderBuildsASessionClientFromItsArguments() {
        Context context = RuntimeEnvironment.getApplication();
        Looper looper = Looper.getMainLooper();
        ClientSettings settings = new ClientSettings("me@x.y");
        ApiClient.ConnectionCallbacks callbacks = new ApiClient.ConnectionCallbacks() { };
        ApiClient.ConnectionFailedListener failed = new ApiClient.ConnectionFailedListener() { };
        SessionClient client = (SessionClient) new ClientBuilder().buildClient(context, looper, settings, SessionOptions.EMPTY, callbacks, failed);
        assertSame(context, client.getContext());
        assertSame(looper, client.getLooper());
        // No argument carries this flag, yet the built client is expected to have it set.
        assertTrue(client.getFlag());
        assertSame(settings, client.getSettings());
        // The account name from the settings also reaches the client's extras, under the key
        // accountName.
        assertEquals("me@x.y", client.getExtras().getString("accountName"));
        assertSame(callbacks, client.getCallbacks());
        assertSame(failed, client.getFailedListener());
        // The options slot must hold a SessionOptions; a String there ends in a ClassCastException
        // instead of a client.
        assertThrows(ClassCastException.class, () -> new ClientBuilder().buildClient(context, looper, settings, "other", callbacks, failed));
    }

    @Test(expected = NullPointerException.class)
    public void stubAlwaysThrows() {
        new ClientBuilderStub().buildClient(null, null, null, SessionOptions.EMPTY, null, null);
    }

    @Test
    public void optionsCompareAndHashByAllNineFields() {
        SessionOptions all = options(0);
        assertEquals(all, options(0));
        assertEquals(all.hashCode(), options(0).hashCode());
        assertNotEquals(all, SessionOptions.EMPTY);
        // Each pass changes exactly one field, so a field left out of equals or hashCode makes
        // that pass fail, and the message names the field.
        for (int field = 1; field <= 9; field++) {
            assertNotEquals("field " + field, all, options(field));
            assertNotEquals("field " + field, all.hashCode(), options(field).hashCode());
        }
    }

    /** Options with every field set, but field number {@code off} (1 to 9, in field order) changed. */
    private static SessionOptions options(int off) {
        // Field numbers follow the test's own order, not argument order: field 5 is the seventh
        // argument and field 6 the fifth. For example, off 3 turns "l" into "l2" and keeps the
        // rest, while off 0 changes nothing; the last argument is null in every call and is never
        // varied.
        return new SessionOptions(off != 1, off != 2, off == 3 ? "l2" : "l", off != 4, off == 6 ? "d2" : "d",
                off == 7 ? "t2" : "t", off != 5, off == 8 ? 2L : 1L, off == 9 ? 4L : 3L, null);
    }
}
