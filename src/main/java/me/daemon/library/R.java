package me.daemon.library;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int gravity = 2130969093;
        public static final int horizontal_divider_size = 2130969125;
        public static final int max_rows = 2130969389;
        public static final int vertical_divider_size = 2130970036;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int AdaptiveLabelGroup_gravity = 0;
        public static final int AdaptiveLabelGroup_horizontal_divider_size = 1;
        public static final int AdaptiveLabelGroup_max_rows = 2;
        public static final int AdaptiveLabelGroup_vertical_divider_size = 3;
        public static final int[] AdaptiveLabelGroup = {2130969093, 2130969125, 2130969389, 2130970036};

        private styleable() {
        }
    }
}
