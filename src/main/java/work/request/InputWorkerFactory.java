package work.request;

import android.content.Context;

import java.util.UUID;

/**
 * Same as WorkerFactory, but the input arrives as a single Data value.
 */
public interface InputWorkerFactory {
    java.util.concurrent.Future createWorker(Context appContext, UUID workerId, androidx.work.Data input);
}
