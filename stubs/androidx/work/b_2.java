// Stand-in for androidx.work's obfuscated input data class b_2, the input that
// InputWorkerFactory hands to a worker.
package androidx.work;

public final class b_2 {
}
