// Stand-in for Maticoo's Event: an SDK event id with its data.
package com.maticoo.sdk.utils.event;

import org.json.JSONObject;

public class Event {
    public final int id;
    public final JSONObject data;

    public Event(int id, JSONObject data) {
        this.id = id;
        this.data = data;
    }
}
