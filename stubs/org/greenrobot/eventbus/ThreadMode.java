/*
 * Stand-in for org.greenrobot.eventbus.ThreadMode of the tagged event bus: the thread a
 * subscriber method is called on. MainThread asks for the main (UI) thread.
 */
package org.greenrobot.eventbus;

public enum ThreadMode {
    MainThread
}
