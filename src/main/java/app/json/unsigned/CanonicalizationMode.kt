/*
 * Lists the two canonicalization settings, DISABLED and CANONICALIZE, with no behaviour attached
 * here.
 */
package app.json.unsigned

enum class CanonicalizationMode {
    DISABLED, CANONICALIZE
}
