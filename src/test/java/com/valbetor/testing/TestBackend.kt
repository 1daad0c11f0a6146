package com.valbetor.testing

import backend.BackendServer

/** The backend stand-in on a free localhost port; the app's hosts (Config.getApiHost) point at it. */
object TestBackend {
    val server: BackendServer by lazy {
        // Port 0 picks a free port. API_HOST is set only on the first access of server, before
        // that access returns.
        BackendServer.start(0).also { System.setProperty("API_HOST", it.baseUrl()) }
    }
}
