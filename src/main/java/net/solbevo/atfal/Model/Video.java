package net.solbevo.atfal.Model;

import java.io.Serializable;

public class Video implements Serializable {

    private String titleVideo;
    private int idFile;


    /**
     * The second argument is stored as the title, not as an id.
     */
    public Video(int idFile, String idVideo) {
        this.idFile = idFile;
        this.titleVideo = idVideo;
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
