// Stand-in for the GalleryFinal library's PhotoInfo, written from its callers in this app.
package cn.finalteam.galleryfinal.model;

/**
 * One chosen picture, by file path.
 */
public class PhotoInfo {
    private final String photoPath;

    /**
     * The library's PhotoInfo also carries an id and a size.
     */
    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
