// Stand-in for the service's own servers (cloud functions, allocator v1/v2, tracker, OTP/SMS
// provider, announcements, promotions events, helpdesk tickets, the GraphQL endpoint): they are not
// rebuilt. One local server answers each call by its name from the handlers a run gives it and keeps
// every request. The app's HTTP clients reach it through the system property SETTING, which points
// their URLs at this machine; the Firebase Functions stand-in calls callFunction in-process.
package com.brivivo.angkas.standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object StandInBackend {
    const val SETTING = "angkas.backend.url"

    /** A call received: the function name, GraphQL operation name or request path, its body and query string. */
    data class Request(val name: String, val body: String, val query: String = "")

    /** A failed call; [code] is a FirebaseFunctionsException.Code name, e.g. "NOT_FOUND". */
    class Failure(val code: String, message: String) : Exception(message)

    private val gson = Gson()
    private val functions = ConcurrentHashMap<String, (Any?) -> Any?>()
    private val httpHandlers = ConcurrentHashMap<String, Request.(String) -> String>()
    private val received = CopyOnWriteArrayList<Request>()
    private var server: MockWebServer? = null

    /** Every call received, in order. */
    val requests: List<Request> get() = received.toList()

    /** Starts the server on 127.0.0.1 (once), sets the system property SETTING and returns the URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = answer(request)
            }
            start(InetAddress.getByName("127.0.0.1"), 0)
        }.also { server = it }
        val url = running.url("/").toString().removeSuffix("/")
        System.setProperty(SETTING, url)
        return url
    }

    fun function(name: String, handler: (data: Any?) -> Any?) {
        functions[name] = handler
    }

    /** name: the operation name of a GraphQL post, else the request path without its query; the handler reads the query from its receiver. */
    fun http(name: String, handler: Request.(body: String) -> String) {
        httpHandlers[name] = handler
    }

    fun callFunction(name: String, data: Any?): Any? {
        received.add(Request(name, gson.toJson(data)))
        val handler = functions[name] ?: throw Failure("NOT_FOUND", "no stand-in answer for function $name")
        return handler(data)
    }

    /** Forgets the handlers and the requests; the server keeps running. */
    fun reset() {
        functions.clear()
        httpHandlers.clear()
        received.clear()
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val body = request.body.readUtf8()
        val name = operationName(body) ?: request.requestUrl?.encodedPath ?: request.path.orEmpty().substringBefore('?')
        val call = Request(name, body, request.requestUrl?.query.orEmpty()).also { received.add(it) }
        val handler = httpHandlers[name] ?: return json(404, error("NOT_FOUND", "no stand-in answer for $name"))
        return try {
            json(200, call.handler(body))
        } catch (e: Failure) {
            json(500, error(e.code, e.message))
        } catch (e: Exception) {
            json(500, error("INTERNAL", e.toString()))
        }
    }

    /** The operationName of a GraphQL post (a JSON object holding "query" or "operationName"), else null. */
    private fun operationName(body: String): String? {
        val json = try {
            JsonParser.parseString(body).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        } ?: return null
        if (!json.has("query") && !json.has("operationName")) return null
        return json.get("operationName")?.takeIf { it.isJsonPrimitive }?.asString
    }

    private fun error(code: String, message: String?) =
        gson.toJson(JsonObject().apply {
            add("error", JsonObject().apply {
                addProperty("code", code)
                addProperty("message", message)
            })
        })

    private fun json(status: Int, body: String) =
        MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body)
}
