/*
 * Holds six strings for one picture, set once in the constructor; four of them have getters.
 */
package brinoria.com.hairstylesstepbystep.model;

/**
 * One picture of an online list, as the list call answers it.
 */
public class ModelImage {
    /**
     * child1 and child2 are stored but have no getters; the offline grid passes the same file url
     * as both image and thumb.
     */
    String id, views, image, thumb, child1, child2;

    public ModelImage(String id, String views, String image, String thumb, String child1, String child2) {
        this.id = id;
        this.views = views;
        this.image = image;
        this.thumb = thumb;
        this.child1 = child1;
        this.child2 = child2;
    }

    public String getId() {
        return id;
    }

    public String getViews() {
        return views;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }
}
