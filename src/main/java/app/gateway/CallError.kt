package app.gateway

/** How an upstream call ended; decides the route's cooldown (ApiHealthTracker). */
enum class CallError { NONE, TIMEOUT, SERVER, AUTH, QUOTA_EXHAUSTED, RATE_LIMIT, MODEL_NOT_FOUND, CONTENT_FILTER, UNKNOWN }
