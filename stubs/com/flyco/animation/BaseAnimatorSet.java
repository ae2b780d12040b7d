// Stand-in for FlycoAnimation's animator set: dialogs show and hide without animation.
package com.flyco.animation;

public abstract class BaseAnimatorSet {
}
