// Stand-in for ParallaxBackLayout's @ParallaxBack: marks an activity for swipe-back, from which edge and with which motion.
package com.github.anzewei.parallaxbacklayout;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ParallaxBack {
    /**
     * Only LEFT; the library has more.
     */
    enum Edge {LEFT}

    enum Layout {PARALLAX}

    Edge edge() default Edge.LEFT;

    Layout layout() default Layout.PARALLAX;
}
