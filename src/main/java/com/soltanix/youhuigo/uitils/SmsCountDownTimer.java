/*
 * Runs a 60-second countdown on its own thread and reports the remaining seconds to a listener.
 * start reports 60 on the calling thread and then calls onStarted; after that the thread sleeps
 * one second at a time and reports only while the main page is marked resumed. onFinished is
 * called on the worker thread once the time runs out or doDestruct stops the loop.
 */
package com.soltanix.youhuigo.uitils;

import java.util.concurrent.atomic.AtomicInteger;

public class SmsCountDownTimer extends Thread {

    OnSmsCountDownListener onSmsCountDownListener;

    int HEART_TIME = 1000;
    int MAX_TIME = 60000;

    /**
     * Elapsed milliseconds. Ticks still add to it while the page is not resumed, so the countdown
     * keeps running in the background.
     */
    AtomicInteger mCountdown = new AtomicInteger(0);

    private boolean isMainResumed = false;
    private boolean isRunning = true;
    private boolean isStarted = false;

    // 定时器接口
    public interface OnSmsCountDownListener {
        void onStarted();

        /**
         * @param left 倒计时剩余的秒数
         */
        void onCountDown(int left);

        void onFinished();
    }

    public void setOnSmsCountDownListener(
            OnSmsCountDownListener onSmsCountDownListener) {
        this.onSmsCountDownListener = onSmsCountDownListener;
    }

    public void setMainPageResumed(boolean resumed) {
        isMainResumed = resumed;
    }

    @Override
    synchronized public void start() {
        // Guards against a second call, because Thread.start on a thread that has already started
        // throws IllegalThreadStateException.
        if (isStarted)
            return;
        isStarted = true;
        super.start();

        // mCountdown is still 0 here, so the listener first receives 60.
        execute();

        if (onSmsCountDownListener != null) {
            onSmsCountDownListener.onStarted();
        }
    }

    public void doDestruct() {
        isRunning = false;
        isMainResumed = false;
        isStarted = false;

        // Wakes the thread from its sleep; the printed InterruptedException is followed by the
        // isRunning check, which ends the loop, and onFinished still fires.
        this.interrupt();
    }

    @Override
    public void run() {
        super.run();

        while (isRunning) {
            // Added before the sleep, so the first report after one second is 59. At 60000 the
            // loop breaks before execute, so the last count reported is 1.
            mCountdown.addAndGet(HEART_TIME);
            // 心跳时间
            try {
                Thread.sleep(HEART_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (mCountdown.get() >= MAX_TIME) {
                // 最大时间到了
                break;
            }

            if (!isRunning) {
                // 未运行则直接跳出
                break;
            }

            if (!isMainResumed) {
                // 主页面不在前台, 不更新
                continue;
            }

            execute();
        }

        if (onSmsCountDownListener != null) {
            onSmsCountDownListener.onFinished();
        }
    }

    private void execute() {
        int left = MAX_TIME - mCountdown.get();
        left /= 1000;
        if (left < 0) {
            isRunning = false;
            left = 0;
        }

        if (onSmsCountDownListener != null) {
            onSmsCountDownListener.onCountDown(left);
        }
    }
}
