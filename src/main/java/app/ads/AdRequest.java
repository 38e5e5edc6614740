/*
 * One ad request: the slot key (e.g. "splash") and the container the ad is shown in.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

public class AdRequest {
    private final String key;
    private final ViewGroup container;

    private AdRequest(String key, ViewGroup container) {
        this.key = key;
        this.container = container;
    }

    public String getKey() {
        return key;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /**
     * The context is not kept; only the key and the container reach the request, and a container
     * that is never set stays null.
     */
    public static class Builder {
        private final String key;
        private ViewGroup container;

        public Builder(Context context, String key) {
            this.key = key;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values, so one builder can give
         * several requests.
         */
        public AdRequest build() {
            return new AdRequest(key, container);
        }
    }
}
