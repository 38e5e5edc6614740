package com.huawei.android.hms.hwid;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int a = 2130969038;
        public static final int b = 2130969039;
        public static final int c = 2130969040;

        private attr() {
        }
    }

    public static final class color {
        public static final int a = 2131099764;
        public static final int b = 2131099765;
        public static final int c = 2131099766;
        public static final int d = 2131099792;
        public static final int e = 2131099793;
        public static final int f = 2131099794;
        public static final int g = 2131099795;
        public static final int h = 2131099796;
        public static final int i = 2131099797;
        public static final int j = 2131099798;

        private color() {
        }
    }

    public static final class drawable {
        public static final int a = 2131231619;
        public static final int b = 2131231620;
        public static final int c = 2131231621;
        public static final int d = 2131231622;
        public static final int e = 2131231623;
        public static final int f = 2131231624;

        private drawable() {
        }
    }

    public static final class id {
        public static final int a = 2131362053;
        public static final int b = 2131362194;
        public static final int c = 2131362195;
        public static final int d = 2131362196;
        public static final int e = 2131362197;
        public static final int f = 2131362198;
        public static final int g = 2131362199;
        public static final int h = 2131362200;
        public static final int i = 2131362201;
        public static final int j = 2131362202;
        public static final int k = 2131362203;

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
        public static final int g = 2131820824;

        private string() {
        }
    }

    public static final class style {
        public static final int a = 2131886310;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] a = new int[]{2130969038, 2130969039, 2130969040};
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;

        private styleable() {
        }
    }
}
