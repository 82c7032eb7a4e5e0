package s3;

import org.slf4j.event.SubstituteLoggingEvent;

/** Minified slf4j LoggingEvent: one call recorded by an s3.a_2 for a logger that comes later. */
public class b_2 extends SubstituteLoggingEvent {
}
