/*
 * Returns the generated kotlinx.serialization serializer singleton that encodes and decodes
 * GatewayConfig values.
 */
package app.gateway;

import com.allevel.gateway.core.GatewayConfig$$serializer;

import kotlinx.serialization.KSerializer;

public final class GatewayConfigCompanion {
    public final KSerializer<GatewayConfig> serializer() {
        return GatewayConfig$$serializer.INSTANCE;
    }
}
