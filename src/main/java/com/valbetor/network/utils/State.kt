/*
 * Sealed base, so a when over State can cover all its subclasses exhaustively.
 */
package com.valbetor.network.utils

sealed class State
