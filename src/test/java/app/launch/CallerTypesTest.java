/*
 * Checks that code outside the work and service packages can build and implement their public
 * types: a LaunchParams from nulls and an empty list, worker factories as lambdas, and an
 * anonymous ServiceClient.
 */
package app.launch;

import static org.junit.Assert.*;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

import app.callback.LaunchListener;
import app.service.ServiceClient;
import work.request.InputWorkerFactory;
import work.request.WorkerFactory;
import work.request.WorkerParams;

/** Callers implement or hand in these types from their own packages. */
public class CallerTypesTest {
    @Test
    public void callersImplementAndHandIn() throws Exception {
        // Compiles only if LaunchListener leaves no abstract method to implement.
        new LaunchParams(null, List.of(), null, new LaunchListener() { });
        WorkerParams params = new WorkerParams();
        WorkerFactory workers = (context, id, p) -> CompletableFuture.completedFuture(p);
        // The factory hands back the very params object it was given.
        assertSame(params, workers.createWorker(null, UUID.randomUUID(), params).get());
        InputWorkerFactory inputWorkers = (context, id, input) -> CompletableFuture.completedFuture(input);
        assertNull(inputWorkers.createWorker(null, UUID.randomUUID(), null).get());
        ServiceClient client = new ServiceClient() {
            public void registerListener(app.client.SessionListener listener) { }
            public void startSession() { }
        };
        client.startSession();
    }
}
