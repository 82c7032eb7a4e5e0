package logging;

import java.util.concurrent.LinkedBlockingQueue;
import org.slf4j.event.SubstituteLoggingEvent;

/**
 * slf4j's EventRecordingLogger: its name, the substitute logger it stands in for and the event
 * queue where each call is kept as a logging event. The methods do not show which level each call
 * has, so the events carry none; like the real one, every level is enabled.
 */
public final class EventRecordingLogger implements Logger {
    public String name;
    public Logger logger;
    public LinkedBlockingQueue eventQueue;

    private void record(String message, Throwable cause) {
        SubstituteLoggingEvent event = new SubstituteLoggingEvent();
        event.setTimeStamp(System.currentTimeMillis());
        event.setLoggerName(name);
        event.setThreadName(Thread.currentThread().getName());
        event.setMessage(message);
        event.setThrowable(cause);
        eventQueue.add(event);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void a(String message, Throwable cause) {
        record(message, cause);
    }

    @Override
    public void b(String message, Throwable cause) {
        record(message, cause);
    }

    @Override
    public void c(String message) {
        record(message, null);
    }

    @Override
    public void d(String message) {
        record(message, null);
    }

    @Override
    public void e(String message) {
        record(message, null);
    }

    @Override
    public void f(String message) {
        record(message, null);
    }

    @Override
    public boolean g() {
        return true;
    }
}
