/*
 * Keeps a process-wide record of activities, in push order, in a static Stack, with a lazily
 * created singleton for instance access. Callers push activities themselves. currentActivity reads
 * the newest entry, findActivity searches by exact class, and finishActivity removes and finishes
 * one activity.
 */
package com.ethanhua.androidbase.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {

    private static Stack<Activity> activityStack;
    private static ActivityStack instance;

    private ActivityStack() {
    }

    /**
     * Iterates from the oldest entry, so with two instances of one class the one pushed first is
     * returned. Subclasses do not match, because classes are compared with equals. Returns null
     * when nothing was pushed.
     */
    public static Activity findActivity(Class<?> cls) {
        if (activityStack != null) {
            Iterator<Activity> iter = activityStack.iterator();
            while (iter.hasNext()) {
                Activity activity = iter.next();
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 获取单例
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        // The shared stack is created on the first push. Duplicates are not checked, so pushing an
        // activity twice records it twice.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity() {
        if (activityStack == null || activityStack.size() == 0) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        // Removes only the first matching entry and finishes the activity even if it was never
        // pushed; a null argument does nothing.
        if (activity != null) {
            if (activityStack != null) {
                activityStack.remove(activity);
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
