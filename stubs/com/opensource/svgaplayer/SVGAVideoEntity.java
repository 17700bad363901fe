// Stand-in for SVGAPlayer's SVGAVideoEntity: a parsed animation; here only the name of its source, since SVGA is not rendered.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
