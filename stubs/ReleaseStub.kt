/*
 * Stand-in for the update server, which can't be had here: GET /release answers the release JSON
 * the app's update check reads (version, notes, announcement, force, downloadUrl). Each field comes
 * from the request's query (?version=&notes=&announcement=&force=), else from -Drelease.version /
 * -Drelease.notes / -Drelease.announcement / -Drelease.force; downloadUrl points back at this
 * server for that version. The app is pointed here with -Dgateway.update.url.
 */
package stubs

import io.ktor.http.ContentType
import io.ktor.server.request.host
import io.ktor.server.request.port
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

fun Route.release() = get("/release") {
    fun field(name: String, default: String) = call.request.queryParameters[name] ?: System.getProperty("release.$name", default)
    val version = field("version", "1.0.0")
    val body = buildJsonObject {
        put("version", version)
        put("notes", field("notes", ""))
        put("announcement", field("announcement", ""))
        put("force", field("force", "false").toBoolean())
        put("downloadUrl", "http://${call.request.host()}:${call.request.port()}/download/$version")
    }
    call.respondText(body.toString(), ContentType.Application.Json)
}
