// Stand-in for SVGAPlayer's SVGADrawable: the SVGA renderer is not rebuilt, so it draws one plain translucent frame in place of the animation.
package com.opensource.svgaplayer;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class SVGADrawable extends ColorDrawable {

    public SVGADrawable(SVGAVideoEntity videoItem) {
        super(Color.argb(64, 255, 200, 0));
    }
}
