// Stand-in for FlycoAnimation's slide-to-bottom exit animation (no-op).
package com.flyco.animation.SlideExit;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
}
