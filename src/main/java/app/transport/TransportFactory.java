/*
 * Factory that produces ad event data from a string, an Encoding and a Transformer.
 */
package app.transport;

import app.events.AdEventData;

public interface TransportFactory {
    AdEventData create(String str, Encoding encoding, Transformer transformer);
}
