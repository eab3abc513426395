// Stand-in for SVGAPlayer (com.opensource.svgaplayer): a parsed SVGA animation. SVGA is a renderer that the stand-in
// does not copy: the entity holds no frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
