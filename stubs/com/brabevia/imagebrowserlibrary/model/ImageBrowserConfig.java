// Stand-in for MNImageBrowser's ImageBrowserConfig: the page-turn, indicator and orientation choices (the browser here has only the plain one of each).
package com.brabevia.imagebrowserlibrary.model;

public class ImageBrowserConfig {
    public enum TransformType {Transform_Default}

    public enum IndicatorType {Indicator_Number}

    public enum ScreenOrientationType {Screenorientation_Default}
}
