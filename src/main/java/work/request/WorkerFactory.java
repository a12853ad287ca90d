/*
 * Declares a factory building a worker from context, id and WorkerParams, returning a Future.
 */
package work.request;

import android.content.Context;

import java.util.UUID;

public interface WorkerFactory {
    java.util.concurrent.Future createWorker(Context appContext, UUID workerId, WorkerParams workerParams);
}
