/*
 * Stand-in for org.greenrobot.eventbus.Subscribe of the tagged event bus: marks a method of a
 * registered object that receives the events posted under tag, on the thread threadMode names.
 */
package org.greenrobot.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    String tag();

    ThreadMode threadMode();
}
