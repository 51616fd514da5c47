/*
 * Describes one entry of an investment strategy list: a numeric id, text fields such as title,
 * image URL, publish time, tags and an HTML address, a default catalog id, and a nested block of
 * share details. Every field is set and read through plain accessors with no checks or
 * conversions. Both the outer class and ShareVOEntity implement Serializable, so an instance and
 * its share block can be written out together as one object graph.
 */
package com.weldato.xgassistant.model.response;

import cn.jiajixin.nuwa.Hack;

import java.io.Serializable;

public class InvestStrategyListDto implements Serializable {

    /**
     * 策略ID
     */
    private int id;

    /**
     * 标题
     */
    private String title;

    /**
     * 标题图片
     */
    private String titleImageUrl;

    /**
     * 发布时间
     */
    private String publishTime;

    /**
     * 标签
     */
    private String tags;

    /**
     * Html地址
     */
    private String textUrl;

    /**
     * Defaults to 0 until set, so a 0 here cannot be told apart from an unset value.
     */
    private int defaultCatalogId;

    /**
     * Null until setShareVO is called, and the getter returns that same reference, so callers must
     * check for null before reading share fields.
     */
    private ShareVOEntity shareVO;

    public InvestStrategyListDto() {
        Class<Hack> c = Hack.class;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleImageUrl(String titleImageUrl) {
        this.titleImageUrl = titleImageUrl;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTextUrl(String textUrl) {
        this.textUrl = textUrl;
    }

    public void setDefaultCatalogId(int defaultCatalogId) {
        this.defaultCatalogId = defaultCatalogId;
    }

    public void setShareVO(ShareVOEntity shareVO) {
        this.shareVO = shareVO;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleImageUrl() {
        return titleImageUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTags() {
        return tags;
    }

    public String getTextUrl() {
        return textUrl;
    }

    public int getDefaultCatalogId() {
        return defaultCatalogId;
    }

    public ShareVOEntity getShareVO() {
        return shareVO;
    }


    /**
     * Static nested type, so it can be created without an outer instance; it must stay
     * Serializable for the enclosing object to serialize while shareVO is non-null.
     */
    public static class ShareVOEntity implements Serializable {
        private String shareTtitle;
        private String sharePicUrl;
        private String shareContent;
        private String sharePageUrl;

        public ShareVOEntity() {
            Class<Hack> c = Hack.class;
        }

        public void setShareTtitle(String shareTtitle) {
            this.shareTtitle = shareTtitle;
        }

        public void setSharePicUrl(String sharePicUrl) {
            this.sharePicUrl = sharePicUrl;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public void setSharePageUrl(String sharePageUrl) {
            this.sharePageUrl = sharePageUrl;
        }

        public String getShareTtitle() {
            return shareTtitle;
        }

        public String getSharePicUrl() {
            return sharePicUrl;
        }

        public String getShareContent() {
            return shareContent;
        }

        public String getSharePageUrl() {
            return sharePageUrl;
        }
    }
}
