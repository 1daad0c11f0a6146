/*
 * Starts one server lazily in each sandbox and writes its base URL to the API_HOST system property
 * on every read of server.
 */
package com.valbetor.testing

import backend.BackendServer

/**
 * The backend stand-in on a free localhost port; the app's hosts (Config.getApiHost) point at it.
 * Each Robolectric sandbox (the native-graphics one too) has its own server, so every use points the hosts
 * back at this sandbox's one.
 */
object TestBackend {
    private val started: BackendServer by lazy { BackendServer.start(0) }
    val server: BackendServer get() = started.also { System.setProperty("API_HOST", it.baseUrl()) }
}
