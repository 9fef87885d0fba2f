/*
 * Holds a video title and its URL, both set once by the constructor and afterwards only read
 * through the getters.
 */
package com.callenex.digimonworldnextorder.Model;

public class VideoButton {
    private String video_title;
    private String videoUrl;

    public String getVideo_title() {
        return video_title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public VideoButton(String title, String url){
        this.video_title = title;
        this.videoUrl = url;
    }
}
