/*
 * Stand-in for the app's backend (own code, not the real service): a small HTTP server that does
 * the work of the endpoints the app's Retrofit interfaces declare, in memory, for one signed-in
 * user per session token (the Authorization header). Run: see README.md, "Stand-ins".
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * [serviceArea] is latitude, longitude and radius in km of where cars drive (cars start at its
 * centre); [features] are the remote feature toggles it serves; [fleets] the fleets that take
 * rides, each in its own area.
 */
class BackendServer(
    port: Int = 0,
    private val serviceArea: DoubleArray = doubleArrayOf(52.3676, 4.9041, 30.0),
    private val features: Map<String, Boolean> = mapOf(
        "isPairAndPayEnabled" to true, "isGooglePayEnabled" to true, "isDeliveryEnabled" to true
    ),
    private val fleets: List<Fleet> = defaultFleets()
) {
    /**
     * A fleet taking rides within [radiusKm] of its centre, paid in one of its [paymentTypes]
     * (CARD, CASH); [type] is OWN or PARTNER.
     */
    class Fleet(
        val id: String, val name: String, val type: String, val latitude: Double, val longitude: Double,
        val radiusKm: Double, val paymentTypes: List<String>, val offers: List<Offer>
    )

    /**
     * A vehicle a fleet offers ([vehicleType] STANDARD or WHEELCHAIR); a ride costs [baseFare] plus
     * [perKm] for each km of its route, and has no fare while the fleet has set no rates.
     */
    class Offer(val id: String, val name: String, val vehicleType: String, val seats: Int, var baseFare: Double?, var perKm: Double?)

    private class ApiError(val status: Int, val code: String, message: String) : Exception(message)

    private class Promotion(val name: String, val percentage: Double?, val amount: Double?, val ends: OffsetDateTime)

    private class Reply(val status: Int, val body: Any? = null, val headers: Map<String, String> = emptyMap())

    private class User(val id: String) {
        /** The profile: firstName, lastName, email, accountType ("PERSONAL" until changed). */
        val profile = mutableMapOf<String, Any?>("firstName" to "", "lastName" to "", "email" to null, "emailVerified" to false, "accountType" to "PERSONAL")
        val favourites = linkedMapOf<String, MutableMap<String, Any?>>()
        val paymentMethods = linkedMapOf<String, MutableMap<String, Any?>>()
        val pairingIntents = mutableMapOf<String, MutableMap<String, Any?>>()
        val bookings = linkedMapOf<String, MutableMap<String, Any?>>()
        /** The user's device: its push token. */
        val device = mutableMapOf<String, Any?>()
        /** The default tip given after rides: tipsType (PERCENTAGE or CURRENCY) and tipsAmount; none until set. */
        val defaultTip = mutableMapOf<String, Any?>("tipsType" to "PERCENTAGE", "tipsAmount" to 0.0)
        /** The coupons the user's promo codes added, newest first, by the code that added each. */
        val coupons = linkedMapOf<String, Map<String, Any?>>()
    }

    private val gson = Gson()
    private val ids = AtomicLong()
    private val users = ConcurrentHashMap<String, User>()
    /** Where each driver on duty is (latitude, longitude), by driver id, as the drivers report it. */
    private val drivers = ConcurrentHashMap<String, DoubleArray>()
    /** Street rides drivers announced, by booking reference, that passengers can pair with. */
    private val rides = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    private val endedSessions = ConcurrentHashMap.newKeySet<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange -> handle(exchange) }
    }

    /** The events the monitoring intake took, by feature. */
    private val monitoring = ConcurrentHashMap<String, MutableList<String>>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): BackendServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** The events the monitoring intake took for [feature] (e.g. "dd-rum-v1"), one JSON object each. */
    fun monitoringEvents(feature: String): List<String> = monitoring[feature].orEmpty()

    /** Ends the session of [token], as the service does when it expires: its requests are refused from then on. */
    fun endSession(token: String) { endedSessions += token }

    /** The fleet's operator sets the rates of one of its offers; fares follow from them at once. */
    fun setRates(fleetId: String, offerId: String, baseFare: Double, perKm: Double) {
        val offer = fleets.first { it.id == fleetId }.offers.first { it.id == offerId }
        offer.baseFare = baseFare
        offer.perKm = perKm
    }

    /** The code of the verification e-mail last sent to the user of [token], as its mailbox would show it. */
    fun verificationCode(token: String): String? = users[token]?.profile?.get("verificationCode") as String?

    /**
     * A business account (issue 11): the custom fields its bookings carry, each a map of id, type (TEXT,
     * or SELECT with its items), label, hint and required; and the departments a ride is charged to.
     */
    class BusinessAccount(val customFields: List<Map<String, Any?>>, val departments: List<String>)

    private val businessAccounts = ConcurrentHashMap<String, BusinessAccount>()

    /** The account's administrator makes the user of [token] a business account with its custom fields and departments. */
    fun setUpBusinessAccount(token: String, account: BusinessAccount) {
        val user = users.computeIfAbsent(token) { User("user-${ids.incrementAndGet()}") }
        user.profile["accountType"] = "BUSINESS_SOLUTION"
        businessAccounts[user.id] = account
    }

    /** The bookings the user of [token] made, as the service holds them. */
    fun bookings(token: String): List<Map<String, Any?>> = users[token]?.bookings?.values?.toList().orEmpty()

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(exchange)
        } catch (e: ApiError) {
            Reply(e.status, mapOf("code" to e.code, "message" to e.message))
        } catch (e: RuntimeException) {
            Reply(400, mapOf("code" to "BAD-REQUEST", "message" to "Malformed request"))
        }
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        // A page goes out as HTML, anything else as JSON.
        val html = reply.body as? String
        val bytes = html?.toByteArray() ?: reply.body?.let { gson.toJson(it).toByteArray() }
        if (bytes != null) exchange.responseHeaders.add("Content-Type", if (html != null) "text/html" else "application/json")
        exchange.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    private fun route(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trimEnd('/')
        val query = query(exchange.requestURI.rawQuery)
        val body = { gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java) ?: JsonObject() }
        val segments = path.split('/').drop(1)
        // The driver's side: announce a street ride and read the pairing code shown to the driver.
        if (segments.getOrNull(1) == "driver") return driverRoute(method, segments.drop(2), body)
        if (method == "GET" && path == "/v1/features") return Reply(200, features)
        // The Unleash proxy the app's Unleash client polls: the driver-notes toggle, from the feature toggles.
        if (method == "GET" && path == "/v1/unleash") {
            return Reply(200, mapOf("toggles" to listOf(mapOf("name" to "passenger.isDriverNotesEnabled", "enabled" to (features["isDriverNotesEnabled"] == true)))))
        }
        // The monitoring intake: a batch's lines are its events, kept by feature; the client token is required.
        if (method == "POST" && segments.take(2) == listOf("v1", "monitoring") && segments.size == 3) {
            exchange.requestHeaders.getFirst("X-Client-Token")?.takeIf { it.isNotBlank() } ?: throw ApiError(403, "FORBIDDEN", "Client token required.")
            val lines = exchange.requestBody.reader().readLines().filter { it.isNotBlank() }
            monitoring.computeIfAbsent(segments[2]) { java.util.concurrent.CopyOnWriteArrayList() }.addAll(lines)
            return Reply(202)
        }
        // The service's public web pages, which the about and FAQ screens open.
        if (method == "GET" && path in PAGES) return Reply(200, PAGES[path])
        val user = users.computeIfAbsent(token(exchange)) { User("user-${ids.incrementAndGet()}") }
        return when {
            method == "GET" && path == "/v1/favorites/me" -> listFavourites(user, query)
            method == "POST" && path == "/v1/favorites" -> Reply(201).also { saveFavourite(user, null, body()) }
            segments.take(2) == listOf("v1", "favorites") && segments.size == 3 -> when (method) {
                "PUT" -> Reply(204).also { saveFavourite(user, segments[2], body()) }
                "DELETE" -> Reply(204).also { user.favourites.remove(segments[2]) ?: notFound("Favourite") }
                else -> notFound("Endpoint")
            }
            method == "GET" && path == "/v1/eta/pickup" -> eta(query)
            method == "GET" && path == "/v1/drivers" -> driversNear(query)
            method == "GET" && path == "/v1/profile/communication-languages" -> Reply(200, COMMUNICATION_LANGUAGES)
            method == "POST" && path == "/v1/profile/me/email/verification" -> Reply(204).also { sendVerificationEmail(user) }
            method == "POST" && path == "/v1/profile/me/email/verify" -> verifyEmail(user, body())
            path == "/v1/profile/me" -> when (method) {
                "GET" -> Reply(200, user.profile - "verificationCode" + ("id" to user.id))
                "PUT" -> Reply(200, updateProfile(user, body()) - "verificationCode" + ("id" to user.id))
                else -> notFound("Endpoint")
            }
            path == "/v1/payment/methods" -> when (method) {
                "GET" -> Reply(200, user.paymentMethods.values.toList())
                "POST" -> setupPaymentMethod(user)
                else -> notFound("Endpoint")
            }
            segments.take(3) == listOf("v1", "payment", "methods") && segments.size == 4 -> {
                val paymentMethod = user.paymentMethods[segments[3]] ?: notFound("Payment method")
                when (method) {
                    "POST" -> Reply(204).also { paymentMethod["status"] = "ACTIVE" }
                    "DELETE" -> Reply(204).also { user.paymentMethods.remove(segments[3]) }
                    else -> notFound("Endpoint")
                }
            }
            path == "/v1/devices/me" -> when (method) {
                "GET" -> Reply(200, user.device)
                "PUT" -> Reply(204).also {
                    user.device["pushToken"] = body().string("pushToken")?.takeIf { it.isNotBlank() }
                        ?: throw ApiError(400, "PUSH-TOKEN-REQUIRED", "A device needs its push token.")
                }
                else -> notFound("Endpoint")
            }
            method == "GET" && path == "/v1/fleets" -> Reply(200, fleetsFor(query).map(::fleetJson))
            // A business account's custom fields and departments (issue 11); a personal account has none.
            method == "GET" && path == "/v1/accounts/me/custom-fields" -> Reply(200, businessAccounts[user.id]?.customFields.orEmpty())
            method == "GET" && path == "/v1/accounts/me/departments" -> Reply(200, businessAccounts[user.id]?.departments.orEmpty())
            // A route's fare with a fleet's offer; Pair & Pay's, with the pairing code, at the paired ride's rates.
            method == "POST" && path == "/v1/fares" -> body().let {
                if (it.string("pairingCode") != null) fare(user, it)
                else Reply(200, quote(it.string("fleetId"), it.string("offerId"), place(it.getAsJsonObject("pickupLocation")), place(it.getAsJsonObject("destinationLocation")), coupon(user, it.string("couponId"))))
            }
            method == "POST" && path == "/v1/bookings" -> createBooking(user, body())
            method == "GET" && path == "/v1/bookings/me" -> listBookings(user, query)
            segments.take(2) == listOf("v1", "bookings") && segments.size in 3..4 -> {
                val booking = user.bookings[segments[2]] ?: notFound("Booking")
                when {
                    method == "GET" && segments.size == 3 -> Reply(200, rideView(user, booking))
                    method == "POST" && segments.getOrNull(3) == "cancel" -> cancelBooking(booking, body())
                    method == "PUT" && segments.getOrNull(3) == "tip" -> Reply(204).also { tipRide(booking, body()) }
                    method == "POST" && segments.getOrNull(3) == "rating" -> rateBooking(booking, body())
                    else -> notFound("Endpoint")
                }
            }
            path == "/v1/coupons/me" -> when (method) {
                "GET" -> Reply(200, user.coupons.values.filter { OffsetDateTime.parse(it["expiresAt"] as String).isAfter(OffsetDateTime.now()) })
                "POST" -> Reply(200, listOf(redeemPromoCode(user, body())))
                else -> notFound("Endpoint")
            }
            path == "/v1/tips/default" -> when (method) {
                "GET" -> Reply(200, mapOf("tips" to user.defaultTip))
                "PUT" -> Reply(204).also { setDefaultTip(user, body()) }
                else -> notFound("Endpoint")
            }
            // Pair & Pay's finalization: the paired ride's booking; a card payment's authorization.
            method == "POST" && path == "/v1/pairing-bookings" -> createPairingBooking(user, body())
            method == "POST" && segments.take(3) == listOf("v1", "payment", "authorizations") && segments.size == 4 ->
                completeAuthorization(user, segments[3])
            method == "GET" && path == "/v1/pairing-info" -> pairingInfo(query)
            method == "POST" && path == "/v1/pairing-intents" -> createPairingIntent(user, body())
            method == "POST" && segments.take(2) == listOf("v1", "pairing-intents") && segments.size == 4 -> {
                val intent = user.pairingIntents[segments[2]] ?: notFound("Pairing intent")
                when (segments[3]) {
                    "code" -> Reply(204).also { sendPairingCode(intent) }
                    "validate" -> validatePairingIntent(user, intent, body())
                    else -> notFound("Endpoint")
                }
            }
            // Delivery orders: the types offered where the pickup is, the fare, the order (kept as one of the user's bookings).
            method == "GET" && path == "/v1/delivery/types" -> Reply(200, deliveryTypesAt(query["latitude"]?.toDoubleOrNull(), query["longitude"]?.toDoubleOrNull()).map { it.json })
            method == "POST" && path == "/v1/delivery/fare" -> Reply(200, deliveryFare(body()).let { mapOf("type" to "FIXED", "price" to it, "roundedPrice" to ceil(it)) })
            method == "POST" && path == "/v1/deliveries" -> createDelivery(user, body())
            else -> notFound("Endpoint")
        }
    }

    private fun token(exchange: HttpExchange): String =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
            ?.also { if (it in endedSessions) throw ApiError(401, "SESSION-EXPIRED", "The session has ended.") }
            ?: throw ApiError(401, "UNAUTHORIZED", "Sign in to continue.")

    private fun listFavourites(user: User, query: Map<String, String>): Reply {
        val page = query["page"]?.toIntOrNull() ?: 1
        val maxPerPage = query["maxPerPage"]?.toIntOrNull() ?: 20
        if (page < 1 || maxPerPage < 1) throw ApiError(400, "INVALID-PAGE", "Page and maxPerPage start at 1.")
        val byType = user.favourites.values.groupBy { it["type"] }
        val customs = byType["CUSTOM"].orEmpty()
        val hasNext = customs.size > page * maxPerPage
        val links = if (hasNext) {
            mapOf("Link" to "</v1/favorites/me?page=${page + 1}&maxPerPage=$maxPerPage>; per_page=\"$maxPerPage\"; rel=\"next\"")
        } else emptyMap()
        return Reply(
            200,
            mapOf(
                "home" to byType["HOME"]?.first(),
                "work" to byType["WORK"]?.first(),
                "customs" to customs.drop((page - 1) * maxPerPage).take(maxPerPage)
            ),
            links
        )
    }

    /** A new home or work replaces the one before; customs need a name and are at most [MAX_CUSTOMS]. */
    private fun saveFavourite(user: User, id: String?, body: JsonObject) {
        if (id != null && id !in user.favourites) notFound("Favourite")
        val type = body.string("type")
        if (type !in listOf("HOME", "WORK", "CUSTOM")) throw ApiError(400, "FAVOURITE-INVALID-TYPE", "Unknown favourite type.")
        val name = body.string("name")
        if (type == "CUSTOM" && name.isNullOrBlank()) throw ApiError(400, "FAVOURITE-NAME-REQUIRED", "A favourite needs a name.")
        val address = body.getAsJsonObject("address")
        val latitude = address?.get("latitude")?.asDouble
        val longitude = address?.get("longitude")?.asDouble
        if (latitude == null || longitude == null) throw ApiError(400, "FAVOURITE-ADDRESS-REQUIRED", "A favourite needs a place.")
        if (type == "CUSTOM" && id == null && user.favourites.values.count { it["type"] == "CUSTOM" } >= MAX_CUSTOMS) {
            throw ApiError(409, "FAVOURITE-LIMIT-REACHED", "You can save up to $MAX_CUSTOMS favourites.")
        }
        if (type != "CUSTOM") user.favourites.values.removeIf { it["type"] == type && it["id"] != id }
        val favouriteId = id ?: "fav-${ids.incrementAndGet()}"
        user.favourites[favouriteId] = mutableMapOf(
            "id" to favouriteId, "type" to type, "name" to name,
            "address" to mapOf(
                "name" to address.string("name"), "description" to address.string("description"),
                "latitude" to latitude, "longitude" to longitude
            )
        )
    }

    /** Minutes for a car from the area's centre at [SPEED_KMH] over the great-circle distance. */
    /** Only the fields sent change; names must not be blank and an e-mail needs an @. */
    private fun updateProfile(user: User, body: JsonObject): Map<String, Any?> {
        for (field in listOf("firstName", "lastName")) {
            val value = body.string(field) ?: continue
            if (value.isBlank()) throw ApiError(400, "NAME-REQUIRED", "A name can not be empty.")
            user.profile[field] = value.trim()
        }
        body.string("locale")?.let { locale ->
            // A language alone ("nl") stands for its offered locale.
            if (COMMUNICATION_LANGUAGES.none { it.substringBefore('-') == locale.substringBefore('-') }) throw ApiError(400, "LANGUAGE-UNSUPPORTED", "This language is not offered.")
            user.profile["locale"] = locale
        }
        body.string("email")?.let { email ->
            if (!EMAIL.matches(email)) throw ApiError(400, "EMAIL-INVALID", "Not a valid e-mail address.")
            if (email != user.profile["email"]) {
                user.profile["emailVerified"] = false
                user.profile.remove("verificationCode")
            }
            user.profile["email"] = email
        }
        return user.profile
    }

    /** The mail itself is out of reach here: the code it would carry is kept and read back by tests. */
    private fun sendVerificationEmail(user: User) {
        if (user.profile["email"] == null) throw ApiError(400, "EMAIL-REQUIRED", "Add an e-mail address first.")
        user.profile["verificationCode"] = code(6)
    }

    private fun verifyEmail(user: User, body: JsonObject): Reply {
        val expected = user.profile["verificationCode"] ?: throw ApiError(400, "NO-VERIFICATION", "No verification was sent.")
        if (body.string("code") != expected) throw ApiError(400, "CODE-INVALID", "The code is not valid.")
        user.profile["emailVerified"] = true
        user.profile.remove("verificationCode")
        return Reply(204)
    }

    private fun eta(query: Map<String, String>): Reply {
        val latitude = query["latitude"]?.toDoubleOrNull()?.takeIf { it in -90.0..90.0 }
        val longitude = query["longitude"]?.toDoubleOrNull()?.takeIf { it in -180.0..180.0 }
        if (latitude == null || longitude == null) throw ApiError(400, "ETA-INVALID-LOCATION", "Invalid pickup location.")
        val km = distanceKm(serviceArea[0], serviceArea[1], latitude, longitude)
        if (km > serviceArea[2]) throw ApiError(404, "ETA-NO-COVERAGE", "No cars drive at this pickup.")
        return Reply(200, mapOf("duration" to maxOf(1, ceil(km / SPEED_KMH * 60).toInt()), "distance" to (km * 1000).toInt()))
    }

    /** The drivers on duty within [DRIVERS_RADIUS_KM] of the point, nearest first. */
    private fun driversNear(query: Map<String, String>): Reply {
        val latitude = query["latitude"]?.toDoubleOrNull()?.takeIf { it in -90.0..90.0 }
        val longitude = query["longitude"]?.toDoubleOrNull()?.takeIf { it in -180.0..180.0 }
        if (latitude == null || longitude == null) throw ApiError(400, "DRIVERS-INVALID-LOCATION", "Invalid location.")
        val near = drivers.entries.map { (id, at) -> Triple(id, at, distanceKm(latitude, longitude, at[0], at[1])) }
            .filter { it.third <= DRIVERS_RADIUS_KM }.sortedBy { it.third }
        return Reply(200, near.map { (id, at) -> mapOf("id" to id, "latitude" to at[0], "longitude" to at[1]) })
    }

    private fun setupPaymentMethod(user: User): Reply {
        val id = "pm-${ids.incrementAndGet()}"
        user.paymentMethods[id] = mutableMapOf("id" to id, "type" to "CARD", "status" to "PENDING")
        return Reply(200, mapOf("paymentMethodId" to id, "clientSecret" to "${id}_secret_${code(16)}"))
    }

    /** A ride from pickup to destination, now or (with a future pickupTime) pre-booked. */
    private fun createBooking(user: User, body: JsonObject): Reply {
        // The app sends its places as pickupLocation and destinationLocation.
        val pickup = place(body.getAsJsonObject("pickup") ?: body.getAsJsonObject("pickupLocation")) ?: throw ApiError(400, "BOOKING-PICKUP-REQUIRED", "A booking needs a pickup.")
        val destination = place(body.getAsJsonObject("destination") ?: body.getAsJsonObject("destinationLocation"))
        val pickupTime = body.string("pickupTime")?.let { OffsetDateTime.parse(it) }
        if (pickupTime != null && pickupTime.isBefore(OffsetDateTime.now())) throw ApiError(400, "BOOKING-TIME-PAST", "The pickup time has passed.")
        val id = "bk-${ids.incrementAndGet()}"
        val booking = mutableMapOf<String, Any?>(
            "id" to id, "status" to if (pickupTime != null) "SCHEDULED" else "PENDING",
            "createdAt" to OffsetDateTime.now().toString(), "pickupTime" to pickupTime?.toString(),
            "pickup" to pickup, "destination" to destination,
            "distance" to destination?.let { distanceKm(pickup["latitude"] as Double, pickup["longitude"] as Double, it["latitude"] as Double, it["longitude"] as Double) }
        )
        // A ride booked from an offer: its fleet, offer, payment and the fare it was quoted.
        if (body.string("fleetId") != null) booking.putAll(bookOffer(user, body, pickup, destination))
        booking.putAll(bookingFields(user, body))
        user.bookings[id] = booking
        // Paid by card: the payment may wait for the card holder's check.
        body.getAsJsonObject("payment")?.string("paymentMethodId")?.let { holdForAuthorization(booking, it, body.getAsJsonObject("fare")?.get("amount")?.asDouble ?: 0.0) }
        return Reply(201, booking)
    }

    /**
     * What a booking carries beside its ride (issue 11): a business account's custom fields (values by
     * id; refused while a required one is empty) and department (refused unless one of the account's),
     * and the flight number of a pickup from a flight.
     */
    private fun bookingFields(user: User, body: JsonObject): Map<String, Any?> {
        val fields = body.getAsJsonObject("customFields")?.entrySet()?.associate { it.key to it.value.takeUnless { v -> v.isJsonNull }?.asString }.orEmpty()
        val department = body.string("department")
        businessAccounts[user.id]?.let { account ->
            if (account.customFields.any { it["required"] == true && fields[it["id"]].isNullOrBlank() }) {
                throw ApiError(422, "BOOKING-CUSTOM-FIELDS-REQUIRED", "This account's bookings need their custom fields.")
            }
            if (account.departments.isNotEmpty() && department !in account.departments) {
                throw ApiError(422, "BOOKING-DEPARTMENT-REQUIRED", "Choose the department to charge the ride to.")
            }
        }
        return mapOf("customFields" to fields, "department" to department, "flightNumber" to body.string("flightNumber"))
    }

    /** The fleets whose area holds the pickup (and the destination, when given). */
    private fun fleetsFor(query: Map<String, String>): List<Fleet> {
        val pickup = listOf("pickupLatitude", "pickupLongitude").map { query[it]?.toDoubleOrNull() }
        if (pickup.any { it == null }) throw ApiError(400, "FLEETS-INVALID-LOCATION", "A pickup is needed.")
        val destination = listOf("destinationLatitude", "destinationLongitude").map { query[it]?.toDoubleOrNull() }
        return fleets.filter { fleet ->
            serves(fleet, pickup[0]!!, pickup[1]!!) &&
                (destination.any { it == null } || serves(fleet, destination[0]!!, destination[1]!!))
        }
    }

    private fun serves(fleet: Fleet, latitude: Double, longitude: Double) =
        distanceKm(fleet.latitude, fleet.longitude, latitude, longitude) <= fleet.radiusKm

    private fun fleetJson(fleet: Fleet) = mapOf(
        "id" to fleet.id, "name" to fleet.name, "type" to fleet.type, "paymentTypes" to fleet.paymentTypes,
        "offers" to fleet.offers.map { mapOf("id" to it.id, "name" to it.name, "vehicleType" to it.vehicleType, "seats" to it.seats) }
    )

    /**
     * The fare of a route with a fleet's offer: its base fare and rate per km over the route's
     * distance, in euros to the cent; refused for a route the fleet does not serve or an offer
     * without rates.
     */
    private fun quote(fleetId: String?, offerId: String?, from: Map<String, Any?>?, to: Map<String, Any?>?, coupon: Map<String, Any?>? = null): Map<String, Any?> {
        val fleet = fleets.firstOrNull { it.id == fleetId } ?: notFound("Fleet")
        val offer = fleet.offers.firstOrNull { it.id == offerId } ?: notFound("Offer")
        if (from == null) throw ApiError(400, "FARE-PICKUP-REQUIRED", "A fare needs a pickup.")
        if (to == null) throw ApiError(400, "FARE-DESTINATION-REQUIRED", "A fare needs a destination.")
        val points = listOf(from, to).map { it["latitude"] as Double to it["longitude"] as Double }
        if (points.any { (latitude, longitude) -> !serves(fleet, latitude, longitude) }) throw ApiError(400, "FARE-ROUTE-NOT-SERVED", "The fleet does not drive this route.")
        val baseFare = offer.baseFare
        val perKm = offer.perKm
        if (baseFare == null || perKm == null) throw ApiError(422, "FARE-UNAVAILABLE", "No fare can be given for this ride now.")
        val full = Math.round((baseFare + perKm * distanceKm(points[0].first, points[0].second, points[1].first, points[1].second)) * 100) / 100.0
        val price = discounted(full, coupon)
        return mapOf("type" to "FIXED", "price" to price, "roundedPrice" to Math.ceil(price), "currency" to "EUR")
    }

    /** The user's coupon [id] (issue 11), whose discount a fare takes; none without an id, refused when the user has no such coupon. */
    private fun coupon(user: User, id: String?): Map<String, Any?>? = id?.let {
        user.coupons.values.firstOrNull { coupon -> coupon["id"] == it } ?: throw ApiError(400, "COUPON-SERVICE-01", "This coupon is not valid.")
    }

    /** A fare less the coupon's discount (a percentage of it or an amount), to the cent and never below nothing. */
    private fun discounted(fare: Double, coupon: Map<String, Any?>?): Double {
        val discount = coupon?.get("discount") as Map<*, *>? ?: return fare
        val off = (discount["amount"] as Double?) ?: (fare * ((discount["percentage"] as Double?) ?: 0.0) / 100)
        return Math.round(maxOf(0.0, fare - off) * 100) / 100.0
    }

    /**
     * Checks a ride booked from an offer as the fleet takes it: a payment type the fleet accepts
     * (a card must be one of the user's active payment methods) and the fare the route costs now.
     */
    private fun bookOffer(user: User, body: JsonObject, pickup: Map<String, Any?>, destination: Map<String, Any?>?): Map<String, Any?> {
        val quote = quote(body.string("fleetId"), body.string("offerId"), pickup, destination, coupon(user, body.string("couponId")))
        val payment = body.getAsJsonObject("payment") ?: throw ApiError(400, "BOOKING-PAYMENT-REQUIRED", "A booking needs a payment method.")
        val paymentType = payment.string("type")
        val fleet = fleets.first { it.id == body.string("fleetId") }
        if (paymentType !in fleet.paymentTypes) throw ApiError(422, "BOOKING-PAYMENT-NOT-ACCEPTED", "${fleet.name} does not take this payment method.")
        if (paymentType == "CARD" && user.paymentMethods[payment.string("paymentMethodId")]?.get("status") != "ACTIVE") {
            throw ApiError(422, "BOOKING-PAYMENT-DECLINED", "This card can not be charged.")
        }
        val fare = body.getAsJsonObject("fare")?.get("amount")?.asDouble
        if (fare != quote["price"]) throw ApiError(409, "BOOKING-FARE-CHANGED", "The fare of this ride has changed.")
        return mapOf(
            "fleetId" to fleet.id, "offerId" to body.string("offerId"),
            "payment" to mapOf("type" to paymentType, "paymentMethodId" to payment.string("paymentMethodId")),
            "fare" to mapOf("fareAmount" to fare, "currency" to quote["currency"]),
            "notes" to body.string("notes"),
            "couponId" to body.string("couponId")
        )
    }

    private fun place(json: JsonObject?): Map<String, Any?>? {
        val latitude = json?.get("latitude")?.asDouble ?: return null
        val longitude = json.get("longitude")?.asDouble ?: return null
        return mapOf("description" to json.string("description"), "latitude" to latitude, "longitude" to longitude)
    }

    /**
     * The user's bookings of one kind, [HISTORY_PAGE] a page from page 0: past (finished, newest
     * first), cancelled (newest first) or upcoming (pre-booked, soonest first).
     */
    private fun listBookings(user: User, query: Map<String, String>): Reply {
        val page = query["page"]?.toIntOrNull() ?: 0
        val maxPerPage = query["maxPerPage"]?.toIntOrNull() ?: HISTORY_PAGE
        if (page < 0 || maxPerPage < 1) throw ApiError(400, "INVALID-PAGE", "Pages start at 0, maxPerPage at 1.")
        val all = user.bookings.values.toList()
        val bookings = when (query["status"]) {
            "past" -> all.filter { it["status"] == "COMPLETED" }.reversed()
            "cancelled" -> all.filter { it["status"] == "CANCELLED" }.reversed()
            // Rides under way first (they began before any pre-booked one), then pre-bookings, soonest first.
            "upcoming" -> all.filter { it["status"] == "SCHEDULED" || it["status"] in UNDER_WAY }
                .sortedBy { OffsetDateTime.parse((it["pickupTime"] ?: it["createdAt"]) as String) }
            else -> throw ApiError(400, "INVALID-STATUS", "Status is past, cancelled or upcoming.")
        }
        val links = if (bookings.size > (page + 1) * maxPerPage) {
            mapOf("Link" to "</v1/bookings/me?status=${query["status"]}&page=${page + 1}&maxPerPage=$maxPerPage>; per_page=\"$maxPerPage\"; rel=\"next\"")
        } else emptyMap()
        return Reply(200, bookings.drop(page * maxPerPage).take(maxPerPage), links)
    }

    /** A ride is cancelled until its driver has picked the passenger up; a cancelled one takes its reason once, afterwards. */
    private fun cancelBooking(booking: MutableMap<String, Any?>, body: JsonObject): Reply {
        if (booking["status"] == "CANCELLED" && booking["cancellationReason"] == null && body.string("reason") != null) {
            booking["cancellationReason"] = body.string("reason")
            return Reply(204)
        }
        if (booking["status"] !in listOf("PENDING", "SCHEDULED", "ACCEPTED", "ARRIVED")) throw ApiError(409, "BOOKING-NOT-CANCELLABLE", "This ride can not be cancelled.")
        booking["status"] = "CANCELLED"
        booking["cancellationReason"] = body.string("reason")
        return Reply(204)
    }

    /** The passenger's stars (1 to 5) and comment for a finished ride, which then counts as rated. */
    private fun rateBooking(booking: MutableMap<String, Any?>, body: JsonObject): Reply {
        if (booking["status"] != "COMPLETED") throw ApiError(409, "BOOKING-NOT-FINISHED", "Only a finished ride can be rated.")
        val stars = body.get("rating")?.asDouble?.takeIf { it >= 1 && it <= 5 && it % 1 == 0.0 }
            ?: throw ApiError(400, "RATING-STARS-REQUIRED", "A rating gives 1 to 5 stars.")
        booking["rating"] = mapOf("stars" to stars.toInt(), "comment" to body.string("comment"))
        booking["rated"] = true
        return Reply(204)
    }

    private fun setDefaultTip(user: User, body: JsonObject) {
        val (type, amount) = tip(body)
        user.defaultTip["tipsType"] = type
        user.defaultTip["tipsAmount"] = amount
    }

    private fun tip(body: JsonObject): Pair<String, Double> {
        val type = body.string("tipsType")
        val amount = body.get("tipsAmount")?.takeIf { it.isJsonPrimitive }?.asDouble
        if (type != "PERCENTAGE" && type != "CURRENCY") throw ApiError(400, "TIP-TYPE-INVALID", "A tip is a percentage or an amount.")
        if (amount == null || amount < 0 || (type == "PERCENTAGE" && amount > 100)) throw ApiError(400, "TIP-AMOUNT-INVALID", "Not a valid tip.")
        return type to amount
    }

    /** The tip the driver of a ride not yet over gets, as the receipt shows it. */
    private fun tipRide(booking: MutableMap<String, Any?>, body: JsonObject) {
        if (booking["status"] !in UNDER_WAY) throw ApiError(409, "BOOKING-NOT-ACTIVE", "The ride is not under way.")
        val (type, amount) = tip(body)
        booking["tip"] = tipDetails(type, amount)
    }

    private fun tipDetails(type: Any?, amount: Any?) = mapOf(
        "details" to mapOf("type" to type, "percentage" to amount.takeIf { type == "PERCENTAGE" }, "amount" to amount.takeIf { type == "CURRENCY" })
    )

    /**
     * A booking as its passenger follows it: the tip it gets (its own, else the default tip), while a
     * driver is sought how the wait goes (long while no driver is on duty near the pickup), and while
     * the driver is on the way the minutes until the pickup from where the driver last reported.
     */
    private fun rideView(user: User, booking: Map<String, Any?>): Map<String, Any?> {
        val pickup = booking["pickup"] as Map<*, *>
        val near = { at: DoubleArray -> distanceKm(at[0], at[1], pickup["latitude"] as Double, pickup["longitude"] as Double) }
        val driverAt = ((booking["driver"] as Map<*, *>?)?.get("id") as String?)?.let { drivers[it] }
        return booking + mapOf(
            "tip" to (booking["tip"] ?: tipDetails(user.defaultTip["tipsType"], user.defaultTip["tipsAmount"])),
            "waitingType" to if (booking["status"] != "PENDING") null else if (drivers.values.any { near(it) <= DRIVERS_RADIUS_KM }) "REGULAR" else "LONG",
            "eta" to driverAt?.takeIf { booking["status"] == "ACCEPTED" }?.let { maxOf(1, ceil(near(it) / SPEED_KMH * 60).toInt()) }
        )
    }

    private fun pairingInfo(query: Map<String, String>): Reply {
        val reference = query["reference"]?.trim()
        if (reference.isNullOrEmpty()) throw ApiError(400, "PAIRING-REFERENCE-REQUIRED", "Enter the ride's reference.")
        return Reply(200, rides.values.filter {
            it["pairedTo"] == null && (it["bookingReferenceId"] as String).contains(reference, ignoreCase = true)
        }.map { ride -> ride.filterKeys { it in listOf("bookingReferenceId", "fleetId", "driverName", "vehiclePlate", "driverPhotoUrl") } })
    }

    private fun createPairingIntent(user: User, body: JsonObject): Reply {
        if (features["isPairAndPayEnabled"] != true) throw ApiError(403, "BOOKING-PAIRING-SERVICE-19", "Pairing is disabled.")
        val ride = rides[body.string("bookingReferenceId")] ?: throw ApiError(404, "BOOKING-PAIRING-SERVICE-05", "Booking not found.")
        if (ride["fleetId"] != body.string("fleetId")) throw ApiError(400, "BOOKING-PAIRING-SERVICE-13", "Booking not valid.")
        if (ride["pairedTo"] != null) throw ApiError(409, "BOOKING-PAIRING-SERVICE-14", "Pairing already exists.")
        val id = "pi-${ids.incrementAndGet()}"
        val intent = mutableMapOf<String, Any?>(
            "pairingIntentId" to id, "reference" to ride["bookingReferenceId"], "status" to "CREATED",
            "sends" to 0, "failures" to 0
        )
        user.pairingIntents[id] = intent
        sendPairingCode(intent)
        return Reply(201, intentJson(intent))
    }

    /** A new code goes to the driver each time, at most [MAX_ATTEMPTS] times. */
    private fun sendPairingCode(intent: MutableMap<String, Any?>) {
        val sends = intent["sends"] as Int
        if (sends >= MAX_ATTEMPTS) throw ApiError(429, "PAIRING-TOO-MANY-ATTEMPTS", "Too many codes asked for.")
        intent["sends"] = sends + 1
        intent["code"] = code(4)
        intent["status"] = "CODE_SENT"
        rides[intent["reference"]]?.set("pairingIntentId", intent["pairingIntentId"])
    }

    private fun validatePairingIntent(user: User, intent: MutableMap<String, Any?>, body: JsonObject): Reply {
        val failures = intent["failures"] as Int
        if (failures >= MAX_ATTEMPTS) throw ApiError(429, "PAIRING-TOO-MANY-ATTEMPTS", "Too many wrong codes.")
        if (body.string("code") != intent["code"]) {
            intent["failures"] = failures + 1
            throw ApiError(400, "PAIRING-INVALID-CODE", "The code is not right.")
        }
        val ride = rides[intent["reference"]] ?: notFound("Booking")
        if (ride["pairedTo"] != null) throw ApiError(409, "BOOKING-PAIRING-SERVICE-14", "Pairing already exists.")
        ride["pairedTo"] = user
        intent["status"] = "VALIDATED"
        return Reply(200, intentJson(intent))
    }

    /** The fare from pickup to destination at the fleet's rates; a pairing code must be one this user paired with. */
    private fun fare(user: User, body: JsonObject): Reply {
        body.string("pairingCode")?.let { pairing(user, it) }
        val pickup = place(body.getAsJsonObject("pickupLocation")) ?: throw ApiError(400, "FARE-PICKUP-REQUIRED", "A fare needs a pickup.")
        val destination = place(body.getAsJsonObject("destinationLocation")) ?: throw ApiError(400, "FARE-DESTINATION-REQUIRED", "A fare needs a destination.")
        val price = routeFare(pickup, destination)
        return Reply(200, mapOf("type" to "ESTIMATE", "price" to price, "roundedPrice" to ceil(price)))
    }

    private fun routeFare(pickup: Map<String, Any?>, destination: Map<String, Any?>): Double = Math.round(
        (BASE_FARE + PER_KM * distanceKm(pickup["latitude"] as Double, pickup["longitude"] as Double, destination["latitude"] as Double, destination["longitude"] as Double)) * 100
    ) / 100.0

    /** The user's validated pairing with [code], not yet booked or booked still waiting for its card holder's check. */
    private fun pairing(user: User, code: String): MutableMap<String, Any?> =
        user.pairingIntents.values.firstOrNull {
            it["code"] == code && (it["status"] == "VALIDATED" || user.bookings[it["bookingId"]]?.get("status") == "REQUIRES_PAYMENT_CONFIRMATION")
        }
            ?: throw ApiError(400, "BOOKING-PAIRING-SERVICE-13", "Booking not valid.")

    /**
     * The ride the user paired with, booked from the pickup to the destination at the agreed fare and
     * paid with one of the user's active payment methods; it goes on with its driver and vehicle.
     */
    private fun createPairingBooking(user: User, body: JsonObject): Reply {
        val intent = pairing(user, body.string("pairingCode") ?: throw ApiError(400, "BOOKING-PAIRING-SERVICE-13", "Booking not valid."))
        val ride = rides[intent["reference"]] ?: notFound("Ride")
        val pickup = place(body.getAsJsonObject("pickupLocation")) ?: throw ApiError(400, "BOOKING-PICKUP-REQUIRED", "A booking needs a pickup.")
        val destination = place(body.getAsJsonObject("destinationLocation")) ?: throw ApiError(400, "BOOKING-DESTINATION-REQUIRED", "A paired ride needs a destination.")
        val fare = body.getAsJsonObject("fare")?.get("amount")?.asDouble ?: throw ApiError(400, "BOOKING-FARE-REQUIRED", "A paired ride needs its fare.")
        val paymentMethod = user.paymentMethods[body.getAsJsonObject("payment")?.string("paymentMethodId")]?.takeIf { it["status"] == "ACTIVE" }
            ?: throw ApiError(400, "PAYMENT-METHOD-INVALID", "Choose one of your payment methods.")
        val id = "bk-${ids.incrementAndGet()}"
        val booking = mutableMapOf<String, Any?>(
            "id" to id, "status" to "PENDING", "createdAt" to OffsetDateTime.now().toString(),
            "pickup" to pickup, "destination" to destination,
            "distance" to distanceKm(pickup["latitude"] as Double, pickup["longitude"] as Double, destination["latitude"] as Double, destination["longitude"] as Double),
            "pairingReference" to ride["bookingReferenceId"],
            "driver" to mapOf("name" to ride["driverName"]), "vehicle" to mapOf("plate" to ride["vehiclePlate"]),
            "fare" to mapOf("fareAmount" to fare, "totalAmount" to fare),
            "payment" to mapOf("paymentMethodId" to paymentMethod["id"], "type" to paymentMethod["type"])
        )
        // A booking of the pairing still waiting for its check (e.g. declined) gives way to this one.
        user.bookings[intent["bookingId"]]?.set("status", "CANCELLED")
        intent["status"] = "BOOKED"
        intent["bookingId"] = id
        user.bookings[id] = booking
        holdForAuthorization(booking, paymentMethod["id"] as String, fare)
        return Reply(201, booking)
    }

    /**
     * A card payment over [LOW_VALUE_LIMIT] (smaller ones are exempt from strong customer
     * authentication) waits for the card holder's check: the booking requires payment confirmation
     * and carries the authorization the app has the card holder complete.
     */
    private fun holdForAuthorization(booking: MutableMap<String, Any?>, paymentMethodId: String, amount: Double) {
        if (amount <= LOW_VALUE_LIMIT) return
        booking["status"] = "REQUIRES_PAYMENT_CONFIRMATION"
        booking["authorization"] = mutableMapOf("paymentMethodId" to paymentMethodId, "clientSecret" to "${booking["id"]}_secret_${code(16)}", "status" to "REQUIRED")
    }

    /** The card holder completed the check of the payment with [clientSecret]: its booking or delivery order goes on. */
    private fun completeAuthorization(user: User, clientSecret: String): Reply {
        val booking = user.bookings.values.firstOrNull {
            it["status"] == "REQUIRES_PAYMENT_CONFIRMATION" &&
                ((it["authorization"] as? Map<*, *>)?.get("clientSecret") ?: it["clientSecret"]) == clientSecret
        } ?: notFound("Payment authorization")
        @Suppress("UNCHECKED_CAST")
        (booking["authorization"] as? MutableMap<String, Any?>)?.set("status", "AUTHORIZED")
        booking["status"] = if (booking["pickupTime"] != null) "SCHEDULED" else "PENDING"
        return Reply(204)
    }

    private fun driverRoute(method: String, segments: List<String>, body: () -> JsonObject): Reply = when {
        // A driver on duty reports where they are.
        method == "PUT" && segments == listOf("position") -> {
            val json = body()
            val id = json.string("driverId") ?: throw ApiError(400, "DRIVER-ID-REQUIRED", "A position needs the driver's id.")
            val latitude = json.get("latitude")?.asDouble?.takeIf { it in -90.0..90.0 }
            val longitude = json.get("longitude")?.asDouble?.takeIf { it in -180.0..180.0 }
            if (latitude == null || longitude == null) throw ApiError(400, "DRIVERS-INVALID-LOCATION", "Invalid location.")
            drivers[id] = doubleArrayOf(latitude, longitude)
            Reply(204)
        }
        method == "POST" && segments == listOf("rides") -> {
            val json = body()
            val reference = json.string("bookingReferenceId") ?: throw ApiError(400, "RIDE-REFERENCE-REQUIRED", "A ride needs a reference.")
            val ride = mutableMapOf<String, Any?>(
                "bookingReferenceId" to reference, "fleetId" to json.string("fleetId"),
                "driverName" to json.string("driverName"), "vehiclePlate" to json.string("vehiclePlate"),
                "driverPhotoUrl" to json.string("driverPhotoUrl")
            )
            if (rides.putIfAbsent(reference, ride) != null) throw ApiError(409, "RIDE-EXISTS", "The ride is already announced.")
            Reply(201, ride)
        }
        // The driver ends a booked ride: it is finished, with the driver, vehicle and fare.
        method == "POST" && segments.size == 3 && segments[0] == "bookings" && segments[2] == "complete" -> {
            val booking = users.values.firstNotNullOfOrNull { it.bookings[segments[1]] } ?: notFound("Booking")
            if (booking["status"] !in listOf("PENDING", "SCHEDULED")) throw ApiError(409, "BOOKING-NOT-ACTIVE", "The ride is not under way.")
            val json = body()
            booking["status"] = "COMPLETED"
            booking["finishedAt"] = OffsetDateTime.now().toString()
            booking["driver"] = mapOf("name" to json.string("driverName"), "phone" to json.string("driverPhone"))
            booking["vehicle"] = mapOf("make" to json.string("vehicleMake"), "model" to json.string("vehicleModel"), "color" to json.string("vehicleColor"))
            // A ride booked from an offer costs the fare it was quoted.
            val fare = (booking["fare"] as Map<*, *>?)?.get("fareAmount") as Double? ?: (BASE_FARE + PER_KM * ((booking["distance"] as Double?) ?: 0.0))
            booking["fare"] = mapOf("fareAmount" to Math.round(fare * 100) / 100.0, "totalAmount" to Math.round(fare * 100) / 100.0)
            Reply(200, booking)
        }
        // What the driver does to a passenger's booking: accept it (with driver and vehicle), arrive at the pickup,
        // start the ride, finish it; each step follows the one before.
        method == "POST" && segments.size == 3 && segments[0] == "bookings" && segments[2] in RIDE_STEPS -> {
            val booking = users.values.firstNotNullOfOrNull { it.bookings[segments[1]] } ?: notFound("Booking")
            val (from, to) = RIDE_STEPS.getValue(segments[2])
            if (booking["status"] != from) throw ApiError(409, "BOOKING-STEP-INVALID", "The ride is not ${from.lowercase()}.")
            booking["status"] = to
            when (segments[2]) {
                "accept" -> body().let { json ->
                    booking["driver"] = mapOf("id" to json.string("driverId"), "name" to json.string("driverName"), "phone" to json.string("driverPhone"), "pictureUrl" to json.string("driverPictureUrl"))
                    booking["vehicle"] = mapOf("make" to json.string("vehicleMake"), "model" to json.string("vehicleModel"), "color" to json.string("vehicleColor"), "plate" to json.string("vehiclePlate"))
                }
                "finish" -> {
                    booking["finishedAt"] = OffsetDateTime.now().toString()
                    val fare = BASE_FARE + PER_KM * ((booking["distance"] as Double?) ?: 0.0)
                    booking["fare"] = mapOf("fareAmount" to Math.round(fare * 100) / 100.0, "totalAmount" to Math.round(fare * 100) / 100.0)
                }
            }
            Reply(200, booking)
        }
        method == "GET" && segments.size == 3 && segments[0] == "rides" && segments[2] == "pairing-code" -> {
            val ride = rides[segments[1]] ?: notFound("Ride")
            val intent = users.values.firstNotNullOfOrNull { it.pairingIntents[ride["pairingIntentId"]] } ?: notFound("Pairing code")
            Reply(200, mapOf("code" to intent["code"]))
        }
        else -> notFound("Endpoint")
    }

    /** A promo code adds its coupon once, while the promotion runs; unknown, ended and used codes are refused. */
    private fun redeemPromoCode(user: User, body: JsonObject): Map<String, Any?> {
        val code = body.string("code")?.trim()?.uppercase().orEmpty()
        val promotion = PROMOTIONS[code] ?: throw ApiError(400, "COUPON-SERVICE-01", "This promo code is not valid.")
        val expiresAt = promotion.ends.toString()
        if (!promotion.ends.isAfter(OffsetDateTime.now())) throw ApiError(400, "COUPON-SERVICE-02", "This promo code has expired.")
        if (code in user.coupons) throw ApiError(400, "COUPON-SERVICE-03", "This promo code was already applied.")
        val discount = if (promotion.percentage != null) mapOf("type" to "PERCENTAGE", "percentage" to promotion.percentage)
            else mapOf("type" to "CURRENCY", "amount" to promotion.amount)
        val coupon = mapOf("id" to "coupon-${ids.incrementAndGet()}", "name" to promotion.name, "discount" to discount, "expiresAt" to expiresAt)
        // Newest first, as the list shows them.
        val older = LinkedHashMap(user.coupons)
        user.coupons.clear()
        user.coupons[code] = coupon
        user.coupons.putAll(older)
        return coupon
    }

    /** The delivery types offered at a point: the service area's, none outside it. */
    private fun deliveryTypesAt(latitude: Double?, longitude: Double?): List<DeliveryKind> {
        if (latitude == null || longitude == null) throw ApiError(400, "DELIVERY-INVALID-LOCATION", "Invalid location.")
        return if (distanceKm(latitude, longitude, serviceArea[0], serviceArea[1]) <= serviceArea[2]) DELIVERY_TYPES else emptyList()
    }

    /** A delivery's fare: the ride's over the distance, times its type's rate (standard when none is chosen). */
    private fun deliveryFare(body: JsonObject): Double {
        val pickup = place(body.getAsJsonObject("pickup")) ?: throw ApiError(400, "DELIVERY-PICKUP-REQUIRED", "A delivery needs a pickup.")
        val destination = place(body.getAsJsonObject("destination")) ?: throw ApiError(400, "DELIVERY-DESTINATION-REQUIRED", "A delivery needs a drop-off.")
        val type = body.string("deliveryType")?.let { id ->
            deliveryTypesAt(pickup["latitude"] as Double, pickup["longitude"] as Double).firstOrNull { it.id == id }
                ?: throw ApiError(400, "DELIVERY-TYPE-UNAVAILABLE", "This delivery type is not offered here.")
        }
        val distance = distanceKm(pickup["latitude"] as Double, pickup["longitude"] as Double, destination["latitude"] as Double, destination["longitude"] as Double)
        return Math.round((BASE_FARE + PER_KM * distance) * (type?.rate ?: 1.0) * 100) / 100.0
    }

    /**
     * A delivery order from pickup to drop-off of an offered type, now or (with a future pickupTime)
     * for later, paid with one of the user's active payment methods. A card payment of
     * over [LOW_VALUE_LIMIT] waits for the card issuer's check (its clientSecret) before it stands.
     */
    private fun createDelivery(user: User, body: JsonObject): Reply {
        val fare = deliveryFare(body)
        val type = body.string("deliveryType") ?: throw ApiError(400, "DELIVERY-TYPE-REQUIRED", "Choose a delivery type.")
        val pickupTime = body.string("pickupTime")?.let { OffsetDateTime.parse(it) }
        if (pickupTime != null && pickupTime.isBefore(OffsetDateTime.now())) throw ApiError(400, "DELIVERY-TIME-PAST", "The delivery time has passed.")
        val paymentMethodId = body.string("paymentMethodId")?.takeIf { user.paymentMethods[it]?.get("status") == "ACTIVE" }
            ?: throw ApiError(400, "DELIVERY-PAYMENT-REQUIRED", "A delivery needs a payment method.")
        val id = "dl-${ids.incrementAndGet()}"
        val standing = if (pickupTime != null) "SCHEDULED" else "PENDING"
        val pickup = place(body.getAsJsonObject("pickup"))!!
        val destination = place(body.getAsJsonObject("destination"))!!
        val delivery = mutableMapOf<String, Any?>(
            "id" to id, "kind" to "DELIVERY", "status" to if (fare > LOW_VALUE_LIMIT) "REQUIRES_PAYMENT_CONFIRMATION" else standing,
            "createdAt" to OffsetDateTime.now().toString(), "pickupTime" to pickupTime?.toString(),
            "pickup" to pickup, "destination" to destination,
            "distance" to distanceKm(pickup["latitude"] as Double, pickup["longitude"] as Double, destination["latitude"] as Double, destination["longitude"] as Double),
            "deliveryType" to DELIVERY_TYPES.first { it.id == type }.json, "paymentMethodId" to paymentMethodId,
            "fare" to mapOf("fareAmount" to fare, "totalAmount" to fare),
            "clientSecret" to if (fare > LOW_VALUE_LIMIT) "${id}_secret_${code(16)}" else null
        )
        user.bookings[id] = delivery
        return Reply(201, delivery)
    }

    private fun intentJson(intent: Map<String, Any?>) = intent.filterKeys { it in listOf("pairingIntentId", "reference", "status") }

    private fun notFound(what: String): Nothing = throw ApiError(404, "NOT-FOUND", "$what not found.")

    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun code(length: Int) = (1..length).map { "0123456789".random() }.joinToString("")

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    /** A kind of delivery: its fare is the ride's times [rate]. */
    private class DeliveryKind(val id: String, val name: String, val rate: Double) {
        val json get() = mapOf("id" to id, "name" to name)
    }

    private companion object {
        const val MAX_CUSTOMS = 10
        /** The languages the service writes to users in. */
        val COMMUNICATION_LANGUAGES = listOf("en-GB", "nl-NL", "de-DE")
        val PAGES = mapOf(
            "/privacy-policy" to "<html><body><h1>Privacy policy</h1><p>Ride data is kept to run and bill rides.</p></body></html>",
            "/faq" to "<html><body><h1>FAQ</h1><p>How do I book? Set a pickup and choose an offer.</p></body></html>"
        )
        /** The promotions running, by promo code: a share of the fare or an amount off, until they end. */
        val PROMOTIONS = mapOf(
            "WELCOME10" to Promotion("Welcome", 10.0, null, OffsetDateTime.now().plusDays(30)),
            "RIDE5" to Promotion("Five off", null, 5.0, OffsetDateTime.now().plusDays(7)),
            "SPRING" to Promotion("Spring", 15.0, null, OffsetDateTime.now().minusDays(1))
        )
        /** A driver's step on a booking: the status it needs and the status it leads to. */
        val RIDE_STEPS = mapOf("accept" to ("PENDING" to "ACCEPTED"), "arrive" to ("ACCEPTED" to "ARRIVED"), "start" to ("ARRIVED" to "STARTED"), "finish" to ("STARTED" to "COMPLETED"))
        val UNDER_WAY = listOf("PENDING", "ACCEPTED", "ARRIVED", "STARTED")
        const val MAX_ATTEMPTS = 3
        const val SPEED_KMH = 25.0
        const val DRIVERS_RADIUS_KM = 3.0
        const val HISTORY_PAGE = 10
        const val BASE_FARE = 3.0
        const val PER_KM = 1.5
        /** Card payments up to this amount need no check by the card holder. */
        const val LOW_VALUE_LIMIT = 30.0
        val DELIVERY_TYPES = listOf(DeliveryKind("standard", "Standard", 1.0), DeliveryKind("express", "Express", 1.5))
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}

/**
 * The fleets around the service area's centre (Amsterdam): the operator's own, with a saloon and a
 * van, paid by card or cash, and a partner's saloons, paid in cash.
 */
fun defaultFleets() = listOf(
    BackendServer.Fleet(
        "fleet-m7", "M7 Rides", "OWN", 52.3676, 4.9041, 30.0, listOf("CARD", "CASH"),
        listOf(BackendServer.Offer("m7-saloon", "Saloon", "STANDARD", 4, 3.0, 1.5), BackendServer.Offer("m7-van", "Van", "STANDARD", 7, 5.0, 2.25))
    ),
    BackendServer.Fleet(
        "fleet-city", "City Cabs", "PARTNER", 52.3676, 4.9041, 15.0, listOf("CASH"),
        listOf(BackendServer.Offer("city-saloon", "Saloon", "STANDARD", 4, 2.5, 1.4))
    )
)

/** Runs the stand-in until stopped; the port is the first argument or the system property backend.port. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toInt() ?: System.getProperty("backend.port")?.toInt() ?: 8080
    val server = BackendServer(port).start()
    println("Backend stand-in listening at ${server.baseUrl}")
    Thread.currentThread().join()
}
