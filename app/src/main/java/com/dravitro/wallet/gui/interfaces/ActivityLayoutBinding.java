package com.dravitro.wallet.gui.interfaces;

/**
 * Base of the view holders declared inside an activity: a subclass sets the activity content and
 * binds its views in its constructor, through the enclosing activity.
 */
public abstract class ActivityLayoutBinding {
}
