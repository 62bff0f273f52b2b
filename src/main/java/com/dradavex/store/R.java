package com.dradavex.store;

public final class R {
    public static final class string {
        public static final int billing_button_ok = 2131099676;
        public static final int billing_not_supported_message = 2131099675;
        public static final int billing_not_supported_title = 2131099674;
        public static final int purchase_failed_message = 2131099678;
        public static final int purchase_failed_title = 2131099677;
    }
}
