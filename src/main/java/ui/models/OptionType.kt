/*
 * Two option kinds, edit and delete, used to tag each option.
 */
package ui.models

enum class OptionType { EDIT, DELETE }
