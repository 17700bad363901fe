// Stand-in for SVGAPlayer's SVGAVideoEntity: a parsed animation; empty here, since SVGA is neither decoded nor rendered.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
