/*
 * A callback implementing s.b_2 that keeps ॱ, a map ˏ and a weak reference ˋ to a Context. On the
 * map callback it merges the received entries into ˏ, saves ˏ as JSON under "deeplinkAttribution"
 * while the context is still reachable, and then passes ˏ to AppsFlyerLib.ॱ. On the string
 * callback it saves ˏ the same way and forwards the string to onAttributionFailure, but only when
 * AppsFlyerLib.ˏ() returns non-null.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public final class AppsFlyerLib$1 implements s.b_2 {
    public AppsFlyerLib ॱ;
    public Map ˏ;
    public WeakReference ˋ;

    public AppsFlyerLib$1(AppsFlyerLib lib, Map map, WeakReference weakReference) {
        this.ॱ = lib;
        this.ˏ = map;
        this.ˋ = weakReference;
    }

    // Stores the attribution data as JSON while the context is still alive.
    private void ˋ(Map<String, String> map) {
        if (ˋ.get() != null) {
            AppsFlyerLib.ˊ((Context) ˋ.get(), "deeplinkAttribution", new JSONObject(map).toString());
        }
    }

    @Override
    public final void ॱ(Map<String, String> map) {
        // Incoming values replace any existing values in ˏ that share the same key.
        for (String string2 : map.keySet()) {
            ˏ.put(string2, map.get(string2));
        }
        ˋ(ˏ);
        AppsFlyerLib.ॱ(ˏ);
    }

    @Override
    public final void ॱ(String string2) {
        // When this returns null, nothing is saved and the message is dropped.
        if (AppsFlyerLib.ˏ() != null) {
            ˋ(ˏ);
            AppsFlyerLib.ˏ().onAttributionFailure(string2);
        }
    }
}
