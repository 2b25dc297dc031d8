// Stand-in for DBFlow's FlowConfig, written from its callers in this tree (RahtooShe.onCreate).
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * Holds only the context; DBFlow's FlowConfig also carries database configs and holders.
 */
public final class FlowConfig {
    private final Context context;

    private FlowConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public FlowConfig build() {
            return new FlowConfig(context);
        }
    }
}
