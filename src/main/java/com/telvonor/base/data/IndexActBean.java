package com.telvonor.base.data;

import java.util.List;

/**
 * 活动配置（引导页、弹窗、banner 等，按 activityType 区分）
 */
public class IndexActBean {
    private int activityType;
    private List<ContentListBean> contentList;

    public int getActivityType() {
        return activityType;
    }

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public static class ContentListBean {
        private String slideshow;
        private String contentUrl;
        private String reserveActivityContent;

        public String getSlideshow() {
            return slideshow;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public String getReserveActivityContent() {
            return reserveActivityContent;
        }
    }
}
