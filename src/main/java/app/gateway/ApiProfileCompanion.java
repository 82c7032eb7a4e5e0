/*
 * Supplies the kotlinx.serialization serializer for ApiProfile by asking ApiProfile's own
 * companion.
 */
package app.gateway;

import kotlinx.serialization.KSerializer;

public final class ApiProfileCompanion {
    public final KSerializer<ApiProfile> serializer() {
        return ApiProfile.Companion.serializer();
    }
}
