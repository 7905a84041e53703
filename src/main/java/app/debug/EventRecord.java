/*
 * Plain holder for one stored event row: its id, JSON text and version.
 */
package app.debug;

public final class EventRecord {
    public String eventId;
    public String eventJson;
    public int version;
}
