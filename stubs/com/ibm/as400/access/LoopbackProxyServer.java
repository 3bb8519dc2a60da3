/*
 * Not a jt400 class: part of the IBM i host servers stand-in (stubs/os400). jt400's ProxyServer.start()
 * listens on every address of the machine; this proxy server runs the same controller (whose classes
 * are package-private in jt400's package) on a server socket of 127.0.0.1 only.
 */
package com.ibm.as400.access;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Vector;

public class LoopbackProxyServer extends ProxyServer {

    final PSLoad load = new PSLoad();
    final PSLoadBalancer loadBalancer = new PSLoadBalancer(load);
    final Vector<Object> threads = new Vector<Object>();

    /** Starts the proxy server on the port of 127.0.0.1. */
    public synchronized void start(int port) throws IOException {
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        PSController controller = new PSController(threads, this, load, loadBalancer, new PSConfig(load, loadBalancer),
                new PSServerSocketContainerAdapter(socket) {});
        controller.start();
        threads.addElement(controller);
    }

    @Override
    public synchronized void stop() {
        load.allConnectionsClosed();
        for (Object t : new ArrayList<Object>(threads))
            ((StoppableThread) t).stopSafely();
        threads.clear();
    }
}
