/*
 * Carries the API root, chat URL and candidate model-listing URLs built by EndpointResolver.
 */
package app.gateway

data class Endpoints(
    val apiRoot: String,
    val chatUrl: String,
    val modelUrls: List<String>,
)
