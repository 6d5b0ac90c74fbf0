package com.umeng.message.push;

public final class R {
    private R() {}

    public static final class id {
        public static final int upush_notification_banner;

        static {
            upush_notification_banner = 2131364367;
        }

        private id() {}
    }

    public static final class layout {
        public static final int upush_notification_banner_layout;

        static {
            upush_notification_banner_layout = 2131559104;
        }

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131886184;
        private string() {}
    }

}
