package com.renvitra.shop.bean;

import java.util.List;

public class CircleItem {

    private List<PhotoInfo> photos;

    public List<PhotoInfo> getPhotos() {
        return photos;
    }
}
