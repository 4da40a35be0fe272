// Stand-in for tor-android's TorService (the Tor daemon, whose binary runs on Android devices only)
// and for the Tor network. On the START action it opens a SOCKS5 proxy on 127.0.0.1:9050. A CONNECT
// to a .onion host goes to the local address that the system property "mempal.onion.target"
// names (host:port); other hosts are connected directly. STOP (stopService) closes the proxy.
package org.torproject.jni

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.io.DataInputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread

class TorService : Service() {
    private var proxy: ServerSocket? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_START && proxy == null) {
            val server = ServerSocket().apply {
                reuseAddress = true
                bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), SOCKS_PORT))
            }
            proxy = server
            thread(isDaemon = true, name = "tor-standin") {
                while (!server.isClosed) {
                    val client = runCatching { server.accept() }.getOrNull() ?: break
                    thread(isDaemon = true) { runCatching { serve(client) } }
                }
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        proxy?.close()
        proxy = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun serve(client: Socket) = client.use {
        val input = DataInputStream(client.getInputStream())
        val output = client.getOutputStream()
        // Greeting: version 5, then the offered methods; "no authentication" is chosen.
        if (input.readUnsignedByte() != 5) return
        input.readFully(ByteArray(input.readUnsignedByte()))
        // Always picks no authentication, without checking that it was offered, while Tor also
        // accepts username and password authentication.
        output.write(byteArrayOf(5, 0))
        // Request: version, command (1 = CONNECT), reserved, address type, address, port.
        input.readUnsignedByte()
        val command = input.readUnsignedByte()
        input.readUnsignedByte()
        val host = when (input.readUnsignedByte()) {
            1 -> InetAddress.getByAddress(ByteArray(4).also { input.readFully(it) }).hostAddress
            3 -> String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) })
            4 -> InetAddress.getByAddress(ByteArray(16).also { input.readFully(it) }).hostAddress
            else -> return reply(output, 8)
        }
        val port = input.readUnsignedShort()
        // Only CONNECT is served, while Tor also handles its RESOLVE extensions.
        if (command != 1) return reply(output, 7)
        // For .onion hosts the requested port is dropped and the connection goes to the host:port
        // in the property, whereas Tor would reach the onion service at the requested port.
        val target = if (host.endsWith(".onion")) {
            val local = System.getProperty(ONION_TARGET_PROPERTY) ?: return reply(output, 4)
            InetSocketAddress(local.substringBeforeLast(':'), local.substringAfterLast(':').toInt())
        } else {
            InetSocketAddress(host, port)
        }
        val upstream = runCatching { Socket().apply { connect(target, 10_000) } }.getOrNull() ?: return reply(output, 5)
        upstream.use {
            reply(output, 0)
            val back = thread(isDaemon = true) { pipe(upstream.getInputStream(), client) }
            pipe(input, upstream)
            back.join()
        }
    }

    private fun reply(output: OutputStream, status: Int) =
        output.write(byteArrayOf(5, status.toByte(), 0, 1, 0, 0, 0, 0, 0, 0))

    /** Copies one direction until it ends, then ends that direction on the other socket too. */
    private fun pipe(from: InputStream, to: Socket) {
        runCatching { from.copyTo(to.getOutputStream()) }
        runCatching { to.shutdownOutput() }
    }

    companion object {
        const val ACTION_START = "org.torproject.android.intent.action.START"
        const val SOCKS_PORT = 9050
        const val ONION_TARGET_PROPERTY = "mempal.onion.target"
    }
}
