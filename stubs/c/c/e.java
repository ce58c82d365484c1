// Obfuscated name of RxJava 1 rx.functions.Func1, as the app imports it: hands on to Func1.
package c.c;

/** rx.functions.Func1; its method keeps the real name {@code call}. */
public interface e<T, R> extends rx.functions.Func1<T, R> {
}
