// Stand-in for MobTech FlyVerify's UiSettings: the look of the one-tap screen (never shown here).
package cn.fly.verify.datatype;

public class UiSettings {
    private UiSettings() {
    }

    public static class Builder {
        public Builder setLoginBtnImgId(int id) {
            return this;
        }

        public Builder setLoginBtnTextColorId(int id) {
            return this;
        }

        public UiSettings build() {
            return new UiSettings();
        }
    }
}
