/*
 * Supplies the kotlinx.serialization serializer for EndpointConfig by asking EndpointConfig's own
 * companion.
 */
package app.gateway;

import kotlinx.serialization.KSerializer;

public final class EndpointConfigCompanion {
    public final KSerializer<EndpointConfig> serializer() {
        return EndpointConfig.Companion.serializer();
    }
}
