package work.request;

import android.content.Context;

import java.util.UUID;

/**
 * Same as WorkerFactory, but the input arrives as a single b_2 value.
 */
public interface InputWorkerFactory {
    java.util.concurrent.Future createWorker(Context appContext, UUID workerId, androidx.work.b_2 input);
}
