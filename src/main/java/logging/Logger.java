package logging;

/**
 * slf4j's Logger as this copy keeps it: its name and seven methods, two that take a message and a
 * throwable (a, b), four that take a message (c to f), and one level check (g). Which level each
 * stands for does not show in the code that uses them.
 */
public interface Logger {
    String getName();

    void a(String message, Throwable cause);

    void b(String message, Throwable cause);

    void c(String message);

    void d(String message);

    void e(String message);

    void f(String message);

    boolean g();
}
