/*
 * Context payload recording a deeplink's flow name, path and parameters.
 */
package tracking

class DeeplinkEvent(
    flowName : String?,
    path : String?,
    parameters : String?
) : SchemaEvent("iglu:com.belronex/deeplink/jsonschema/1-0-0", data = mapOf(
    "flow_name" to flowName,
    "path" to path,
    "parameters" to parameters,
))
