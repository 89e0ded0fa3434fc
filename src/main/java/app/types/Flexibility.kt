/*
 * The three flexibility modes a JavaTypeAttributes carries, with INFLEXIBLE as its default.
 */
package app.types

enum class Flexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND;
}
