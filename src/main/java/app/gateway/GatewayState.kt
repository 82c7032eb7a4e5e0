package app.gateway

/** The profile whose per-model priorities (counts) the priority chips read. */
typealias GatewayState = ApiProfile
