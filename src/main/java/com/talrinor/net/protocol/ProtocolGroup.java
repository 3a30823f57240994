/*
 * A table of request types registered with the ProtocolRegistry.
 */
package com.talrinor.net.protocol;

public interface ProtocolGroup {

    void load(ProtocolRegistry registry);
}
