// Stand-in for FlycoAnimation's bounce-from-top enter animation (no-op).
package com.flyco.animation.BounceEnter;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
}
