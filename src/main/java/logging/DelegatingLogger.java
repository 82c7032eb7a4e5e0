/*
 * Provides a named logger whose target is picked on every call. That target is the delegate once
 * one is assigned; before that it is NopLogger.INSTANCE if the logger was built disabled, and
 * otherwise a lazily built EventRecordingLogger that shares this logger's name and event queue.
 * Equality rests on the name alone, and hasLogMethod records by reflection whether the delegate
 * offers a public log(LoggingEvent).
 */
package logging;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.event.LoggingEvent;

public final class DelegatingLogger implements Logger {
    /**
     * Volatile, so a delegate assigned on one thread is seen by the next call on another; null
     * means none has been assigned yet.
     */
    public volatile Logger delegate;
    public EventRecordingLogger fallbackLogger;
    /**
     * Null before the first hasLogMethod call, then TRUE or FALSE from then on; it is not reset
     * when delegate changes.
     */
    public Boolean logMethodCache;
    /**
     * Set only when the lookup succeeds; it stays null when logMethodCache is FALSE.
     */
    public Method logMethod;
    public final boolean disabled;
    public final LinkedBlockingQueue eventQueue;
    public final String name;

    public DelegatingLogger(String name, LinkedBlockingQueue eventQueue, boolean disabled) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.disabled = disabled;
    }

    /**
     * Each interface method forwards through resolveDelegate, so calls made before a delegate
     * exists reach the EventRecordingLogger, or NopLogger when disabled.
     */
    @Override
    public final void a(String message, Throwable cause) {
        resolveDelegate().a(message, cause);
    }

    @Override
    public final void b(String message, Throwable cause) {
        resolveDelegate().b(message, cause);
    }

    @Override
    public final void c(String message) {
        resolveDelegate().c(message);
    }

    @Override
    public final void d(String message) {
        resolveDelegate().d(message);
    }

    @Override
    public final void e(String message) {
        resolveDelegate().e(message);
    }

    /**
     * Two instances with the same name are equal whatever their delegate or queue; hashCode uses
     * the same name, so the two stay consistent.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelegatingLogger.class != obj.getClass()) {
            return false;
        }
        return this.name.equals(((DelegatingLogger) obj).name);
    }

    @Override
    public final void f(String message) {
        resolveDelegate().f(message);
    }

    @Override
    public final boolean g() {
        return resolveDelegate().g();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    // Uses the real delegate once set, otherwise a no-op or an event-recording logger.
    public final Logger resolveDelegate() {
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.disabled) {
            return NopLogger.INSTANCE;
        }
        // The fallback is built once and then reused; a delegate assigned later takes precedence,
        // but this field keeps its object.
        if (this.fallbackLogger == null) {
            EventRecordingLogger logger = new EventRecordingLogger();
            logger.logger = this;
            logger.name = this.name;
            logger.eventQueue = this.eventQueue;
            this.fallbackLogger = logger;
        }
        return this.fallbackLogger;
    }

    /**
     * Caches whether delegate has a public log(LoggingEvent) method; the first call needs delegate to be
     * non-null, or getClass throws NullPointerException.
     */
    public final boolean hasLogMethod() {
        Boolean cached = this.logMethodCache;
        if (cached != null) {
            return cached.booleanValue();
        }
        try {
            this.logMethod = this.delegate.getClass().getMethod("log", LoggingEvent.class);
            this.logMethodCache = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.logMethodCache = Boolean.FALSE;
        }
        return this.logMethodCache.booleanValue();
    }
}
