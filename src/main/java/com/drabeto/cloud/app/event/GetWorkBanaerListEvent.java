/*
 * Carries a WorkBanner list and a string list together in one post, so a subscriber gets both at
 * once. The constructor stores both references as given, with no copy and no null check.
 */
package com.drabeto.cloud.app.event;

import com.drabeto.cloud.mvp.model.entity.work.WorkBanner;

import java.util.List;

public class GetWorkBanaerListEvent extends BaseEvent {
    private List<WorkBanner> workBanners;
    /**
     * Kept apart from workBanners; nothing here ties its size or order to that list.
     */
    private List<String> imgList;

    public GetWorkBanaerListEvent(List<WorkBanner> workBanners, List<String> imgList) {
        this.workBanners = workBanners;
        this.imgList = imgList;
    }

    public List<WorkBanner> getWorkBanners() {
        return workBanners;
    }

    public void setWorkBanners(List<WorkBanner> workBanners) {
        this.workBanners = workBanners;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
