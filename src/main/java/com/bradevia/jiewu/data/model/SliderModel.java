/*
 * One slider entry: title and image, plus the kind and target that SliderManager.openSlider uses
 * to choose a screen.
 */
package com.bradevia.jiewu.data.model;

public class SliderModel {
    String title, image, kind, target;

    public String getTitle() { return title; }
    public String getImage() { return image; }
    public String getKind() { return kind; }
    public String getTarget() { return target; }
}
