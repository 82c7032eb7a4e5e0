package app.events;

/**
 * EventFlowHolder implements this by returning its own flow field.
 */
public interface FlowProvider {
    j3.e_2 getFlow();
}
