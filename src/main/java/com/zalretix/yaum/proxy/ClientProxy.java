/*
 * Client-side subclass of CommonProxy; it adds nothing beyond calling the parent constructor.
 */
package com.zalretix.yaum.proxy;

public class ClientProxy extends CommonProxy {
    public ClientProxy() {
        super();
    }
}
