/*
 * Hands the loaded image list from the grid to the viewer activity through a static field. The
 * setter stores the given list reference without copying it.
 */
package brinoria.com.hairstylesstepbystep.Check;

import brinoria.com.hairstylesstepbystep.model.ModelImage;

import java.util.ArrayList;

public class data {
    static ArrayList<ModelImage> modelImages=new ArrayList<>();

    public static ArrayList<ModelImage> getModelImages() {
        return modelImages;
    }

    public static void setModelImages(ArrayList<ModelImage> modelImages) {
        data.modelImages = modelImages;
    }
}
