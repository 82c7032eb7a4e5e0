package app.gateway;

import com.allevel.gateway.core.ApiProfile$$serializer;

import kotlinx.serialization.KSerializer;

public final class ApiProfileCompanion {
    /**
     * Returns the shared generated serializer rather than building one per call.
     */
    public final KSerializer<ApiProfile> serializer() {
        return ApiProfile$$serializer.INSTANCE;
    }
}
