/*
 * Runs a separate ffmpeg process on a new thread for each subscribe, and turns its Duration and
 * time= log lines into percent progress. There is one shared process slot, so exit only ends the
 * run started most recently.
 */
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the native RxFFmpeg library, which can't run here: runs the machine's ffmpeg program
 * on a background thread and reports its progress and outcome on the main thread.
 */
public class RxFFmpegInvoke {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final RxFFmpegInvoke instance = new RxFFmpegInvoke();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Process process;
    private boolean cancelled;

    public static RxFFmpegInvoke getInstance() {
        return instance;
    }

    /**
     * This returns a plain holder whose only operation is subscribe, not an RxJava Flowable as in
     * the library, so there is no disposing and no choice of scheduler.
     */
    public Run runCommandRxJava(String[] command) {
        return new Run(command);
    }

    /**
     * Ends the running ffmpeg; its subscriber gets onCancel.
     */
    public synchronized void exit() {
        if (process != null) {
            cancelled = true;
            process.destroy();
        }
    }

    public class Run {
        private final String[] command;

        Run(String[] command) {
            this.command = command;
        }

        public void subscribe(final RxFFmpegSubscriber subscriber) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    execute(command, subscriber);
                }
            }).start();
        }
    }

    private void execute(String[] command, final RxFFmpegSubscriber subscriber) {
        List<String> args = Arrays.asList(command.clone());
        args.set(0, "ffmpeg");
        Process running;
        String lastLine = "";
        int code;
        try {
            synchronized (this) {
                cancelled = false;
                process = running = new ProcessBuilder(args).redirectErrorStream(true).start();
            }
            running.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(running.getInputStream()));
            long durationUs = 0;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty()) {
                    continue;
                }
                lastLine = line.trim();
                Matcher duration = DURATION.matcher(line);
                Matcher time = TIME.matcher(line);
                if (duration.find()) {
                    durationUs = toUs(duration);
                } else if (time.find() && durationUs > 0) {
                    final long timeUs = toUs(time);
                    final int progress = (int) Math.min(100, timeUs * 100 / durationUs);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            subscriber.onProgress(progress, timeUs);
                        }
                    });
                }
            }
            code = running.waitFor();
        } catch (IOException | InterruptedException e) {
            lastLine = e.getMessage();
            code = -1;
        }
        final boolean wasCancelled;
        synchronized (this) {
            wasCancelled = cancelled;
            process = null;
        }
        final int exitCode = code;
        final String message = lastLine;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (wasCancelled) {
                    subscriber.onCancel();
                } else if (exitCode == 0) {
                    subscriber.onFinish();
                } else {
                    subscriber.onError(message);
                }
            }
        });
    }

    private static long toUs(Matcher m) {
        double seconds = Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
        return (long) (seconds * 1000000);
    }
}
