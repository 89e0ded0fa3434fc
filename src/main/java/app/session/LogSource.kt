/*
 * Six LogSource constants; ordinals follow declaration order, so NETWORK is 0 and WEBVIEW 5.
 */
package app.session

enum class LogSource {
    NETWORK, SOURCE, CONSOLE, LOGGER, AGENT, WEBVIEW
}
