package r3;

/**
 * Minified slf4j Logger: R8 kept its name and seven of its methods, renamed a to g, two that take
 * a message and a throwable, four that take a message, and one level check.
 */
public interface a_2 {
    String getName();

    void a(String message, Throwable cause);

    void b(String message, Throwable cause);

    void c(String message);

    void d(String message);

    void e(String message);

    void f(String message);

    boolean g();
}
