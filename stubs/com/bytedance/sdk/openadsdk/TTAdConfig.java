// Stand-in for the Pangle ad SDK (not served here): init succeeds, no ad ever fills.
package com.bytedance.sdk.openadsdk;

/**
 * Only data survives build; appId, debug and the other builder settings are dropped, while the
 * SDK's config keeps them.
 */
public final class TTAdConfig {
    private String data;

    private TTAdConfig() {
    }

    public String getData() {
        return data;
    }

    public static class Builder {
        private String data;

        public Builder appId(String appId) {
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public TTAdConfig build() {
            TTAdConfig config = new TTAdConfig();
            config.data = data;
            return config;
        }
    }
}
