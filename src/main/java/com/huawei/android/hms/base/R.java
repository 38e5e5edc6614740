package com.huawei.android.hms.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int a = 2131099764;
        public static final int b = 2131099765;
        public static final int c = 2131099766;

        private color() {
        }
    }

    public static final class id {
        public static final int a = 2131362053;

        private id() {
        }
    }

    public static final class layout {
        public static final int a = 2131558466;

        private layout() {
        }
    }

    public static final class string {
        public static final int a = 2131820818;
        public static final int b = 2131820819;
        public static final int c = 2131820820;
        public static final int d = 2131820821;
        public static final int e = 2131820822;
        public static final int f = 2131820823;

        private string() {
        }
    }

    public static final class style {
        public static final int a = 2131886310;

        private style() {
        }
    }
}
