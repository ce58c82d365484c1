// Obfuscated name of RxJava 1 rx.functions.Func2, as the app imports it: zip's combiner.
package c.c;

/** rx.functions.Func2 with its method under the obfuscated name: {@code a(A, B)} = call. */
public interface f<T1, T2, R> {
    R a(T1 t1, T2 t2);
}
