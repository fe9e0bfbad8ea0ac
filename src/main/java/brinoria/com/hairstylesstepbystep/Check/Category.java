/*
 * Keeps two app-wide lists, one of Urlmodel and one of ModelMain, in static fields, so any class
 * can read them or replace them without passing references. The getters return the live lists, and
 * the setters swap the reference.
 */
package brinoria.com.hairstylesstepbystep.Check;

import brinoria.com.hairstylesstepbystep.model.ModelMain;
import brinoria.com.hairstylesstepbystep.model.Urlmodel;

import java.util.ArrayList;

public class Category {
    public static ArrayList<Urlmodel> category=new ArrayList<>();
    public static ArrayList<ModelMain> miandata=new ArrayList<>();

    public static ArrayList<ModelMain> getMiandata() {
        return miandata;
    }

    public static void setMiandata(ArrayList<ModelMain> miandata) {
        Category.miandata = miandata;
    }

    public static ArrayList<Urlmodel> getCategory() {
        return category;
    }

    public static void setCategory(ArrayList<Urlmodel> category) {
        Category.category = category;
    }
}
