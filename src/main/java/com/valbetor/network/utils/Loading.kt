/*
 * Payload-free singleton variant of the sealed State hierarchy.
 */
package com.valbetor.network.utils

object Loading: State()
