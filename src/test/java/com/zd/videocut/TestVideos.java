package com.zd.videocut;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Test videos made and read with the machine's ffmpeg, and waiting on runs in the background. */
final class TestVideos {
    /** A 2 s 160x120 test picture with a tone, put in the public Movies folder. */
    static File makeMovie(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File file = new File(dir, name);
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=size=160x120:rate=25:duration=2", "-f", "lavfi",
                "-i", "sine=duration=2", "-pix_fmt", "yuv420p", "-shortest", file.getPath());
        return file;
    }

    /** ffprobe's value of one entry, such as "format=duration" or "stream=height". */
    static String probe(String path, String stream, String entry) throws Exception {
        return new String(run("ffprobe", "-v", "error", "-select_streams", stream, "-show_entries", entry,
                "-of", "default=nw=1:nk=1", path)).trim();
    }

    /** The first frame in grey, one byte a pixel, at the video's own size. */
    static byte[] frame(String path) throws Exception {
        return run("ffmpeg", "-v", "error", "-i", path, "-frames:v", "1", "-pix_fmt", "gray", "-f", "rawvideo", "-");
    }

    /** Mean difference of two grey frames, the second flipped left to right when mirrored. */
    static double diff(byte[] a, byte[] b, int width, boolean mirrored) {
        long sum = 0;
        for (int i = 0; i < a.length; i++) {
            int x = i % width;
            int j = mirrored ? i - x + width - 1 - x : i;
            sum += Math.abs((a[i] & 0xff) - (b[j] & 0xff));
        }
        return (double) sum / a.length;
    }

    static byte[] run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        process.getOutputStream().close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            in.transferTo(out);
        }
        assertTrue(Arrays.toString(command), process.waitFor() == 0);
        return out.toByteArray();
    }

    /** Runs the main looper until done holds, as the app's background work posts to it. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private TestVideos() {
    }
}
