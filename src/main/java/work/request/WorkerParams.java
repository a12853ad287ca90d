package work.request;

/**
 * The parameters handed to WorkerFactory.createWorker.
 */
public final class WorkerParams {
}
