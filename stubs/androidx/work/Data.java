// Stand-in for androidx.work's input data class Data, the input that InputWorkerFactory hands to
// a worker.
package androidx.work;

public final class Data {
}
