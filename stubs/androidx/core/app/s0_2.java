// Stand-in for the obfuscated androidx helper s0_2 that ClientBuilderStub calls with its options
// before throwing: it returns normally.
package androidx.core.app;

public final class s0_2 {
    public static void a(Object o) {
    }
}
