package testing

import backend.BackendServer
import org.junit.Assert.assertTrue
import java.net.HttpURLConnection
import java.net.URL

/** A call to the backend stand-in as the user holding [token] makes it; it must succeed. The reply's body ("" for 204). */
fun BackendServer.call(token: String, method: String, path: String, json: String? = null): String {
    val connection = URL("$baseUrl$path").openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("Authorization", "Bearer $token")
    if (json != null) {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
    }
    assertTrue(connection.responseCode in 200..299)
    return (if (connection.responseCode == 204) "" else connection.inputStream.bufferedReader().readText()).also { connection.disconnect() }
}
