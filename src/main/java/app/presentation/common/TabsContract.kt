/*
 * Tab contract that adds nothing to ViewStateSource.
 */
package app.presentation.common

interface TabsContract : ViewStateSource
