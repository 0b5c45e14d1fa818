/* Stand-in for the m4399 operate SDK (sign-in service), which no registry serves. Not the real SDK. */
package cn.m4399.operate;

import android.content.Context;

public class OperateConfig {
    public String gameKey;
    public int orientation;
    public boolean supportExcess;
    public boolean compatNotch;

    public static class Builder {
        private final OperateConfig config = new OperateConfig();

        public Builder(Context context) {
        }

        public Builder setGameKey(String gameKey) {
            config.gameKey = gameKey;
            return this;
        }

        public Builder setOrientation(int orientation) {
            config.orientation = orientation;
            return this;
        }

        public Builder setSupportExcess(boolean supportExcess) {
            config.supportExcess = supportExcess;
            return this;
        }

        public Builder compatNotch(boolean compatNotch) {
            config.compatNotch = compatNotch;
            return this;
        }

        public OperateConfig build() {
            return config;
        }
    }
}
