/*
 * Supplies one shared Callbacks.Callback<Any> instance that overrides no members of the interface.
 */
package app.callbacks

import core.Callbacks

object NoOpCallback : Callbacks.Callback<Any>
