/*
 * Keeps a process-wide record of open activities so code can check for, or finish, every instance
 * of a given activity class. Callers push an activity when it starts and remove it when it goes
 * away. The record is a static stack created on the first push and shared by every caller, since
 * getInstance always hands back the same object.
 */
package com.torritor.mixture.util;

import android.app.Activity;

import java.util.Stack;

/**
 * 堆栈管理工具
 */

public class ActivityStack {

    /**
     * Created lazily by push; until then every query treats the record as empty.
     */
    private static volatile Stack<Activity> sActivityStack;
    private static ActivityStack instance;

    private ActivityStack() {

    }

    /**
     * 双重检查的单例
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
     * 添加Activity
     */
    public void push(Activity activity) {
        if (sActivityStack == null) {
            sActivityStack = new Stack<>();
        }
        sActivityStack.add(activity);
    }

    /**
     * 移除堆栈
     */
    public void remove(Activity activity) {
        if (sActivityStack != null && activity != null) {
            sActivityStack.remove(activity);
        }
    }


    /**
     * 关闭activityClass所有activity
     */
    public void finishActivities(Class<?> activityClass) {
        if (sActivityStack == null || sActivityStack.isEmpty()) {
            return;
        }

        for (int i = 0; i < sActivityStack.size(); i++) {
            Activity activity = sActivityStack.get(i);
            // Matches the exact runtime class with equals, so subclasses of activityClass are
            // neither finished here nor reported by hasActivity.
            if (activity != null && activity.getClass().equals(activityClass)) {
                finishActivity(activity);
                // 已从栈中移除，下标回退以免跳过下一个
                i--;
            }
        }
    }

    /**
     * 获取对应的页面是否存在
     */
    public boolean hasActivity(Class<?> activityClass) {
        if (sActivityStack != null && !sActivityStack.isEmpty()) {
            for (Activity activity : sActivityStack) {
                if (activity != null && activity.getClass().equals(activityClass)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取页面活动栈
     */
    public Stack<Activity> getActivities() {
        // The empty stack returned here is not stored, so adding to it registers nothing.
        if (sActivityStack == null) {
            return new Stack<>();
        }
        return sActivityStack;
    }

    /**
     * 销毁一个Activity
     */
    public void finishActivity(Activity activity) {
        if (sActivityStack != null && activity != null) {
            sActivityStack.remove(activity);
            activity.finish();
        }
    }
}
