/*
 * Exposes a Flow to collect; EventFlowHolder implements it with its shared flow of events.
 */
package app.events;

import kotlinx.coroutines.flow.Flow;

public interface FlowProvider {
    Flow getFlow();
}
