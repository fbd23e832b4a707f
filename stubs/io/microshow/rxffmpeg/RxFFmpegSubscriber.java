package io.microshow.rxffmpeg;

/**
 * Stand-in for the native RxFFmpeg library's subscriber: one run's outcome, each call on the main
 * thread.
 */
public abstract class RxFFmpegSubscriber {
    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
