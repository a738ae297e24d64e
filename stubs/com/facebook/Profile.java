// Stand-in for the Facebook SDK's Profile, made from its cached JSON.
package com.facebook;

import org.json.JSONObject;

public final class Profile {
    public final String id;
    public final String name;

    public Profile(JSONObject json) {
        this.id = json.optString("id", null);
        this.name = json.optString("name", null);
    }
}
