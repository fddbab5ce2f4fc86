/*
 * Base proxy class with an empty constructor and no fields or methods.
 */
package com.zalretix.yaum.proxy;

public class CommonProxy {
    public CommonProxy() {
    }
}
