package com.renmenix.huozhu

import stubserver.StubServer
import java.io.File

/**
 * The backend replacement on loopback, one per test JVM (kept out of Robolectric's sandbox, so every
 * test sees the same one); the app reaches it through the huozhu.server setting.
 */
object TestServer {
    @JvmStatic
    val server: StubServer by lazy {
        StubServer.start(0, File("stubs/server/seed.xml")).also {
            System.setProperty("huozhu.server", "http://127.0.0.1:" + it.port())
        }
    }
}
