/*
 * Returns the generated kotlinx.serialization serializer singleton that encodes and decodes
 * AccessKey values.
 */
package app.gateway;

import com.allevel.gateway.core.AccessKey$$serializer;

import kotlinx.serialization.KSerializer;

public final class AccessKeyCompanion {
    public final KSerializer<AccessKey> serializer() {
        return AccessKey$$serializer.INSTANCE;
    }
}
