/*
 * Serializable value pairing a numeric file id with a display title; the title is fixed at
 * construction, while the id can be replaced through setId.
 */
package net.solbevo.atfal.Model;

import java.io.Serializable;

public class Video implements Serializable {

    private String titleVideo;
    private int idFile;


    public Video(int idFile, String titleVideo) {
        this.idFile = idFile;
        this.titleVideo = titleVideo;
    }

    public String getTitleVideo() {
        return titleVideo;
    }

    public int getId() {
        return idFile;
    }

    public void setId(int idFile) {
        this.idFile = idFile;
    }
}
