package app.info;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Root access for the system tools (DPI, immersive mode, battery level, reboot menu): finds the device's
 * {@code su} binary and runs shell commands through it. Without {@code su} nothing runs. The callers use
 * several names for the same two operations: the check ({@code hasRoot}, {@code hasRootAccess},
 * {@code isRoot}, {@code isRooted}) and the command ({@code runCommand}, {@code exec}, {@code execute},
 * {@code execCommand}).
 */
public final class RootUtils {

    /** Where Android builds and root managers put the su binary. */
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su",
            "/su/bin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/debug_ramdisk/su"
    };

    private RootUtils() {
    }

    /** The su binary's path, or null when the device has none. */
    private static String findSu() {
        // The first existing path in array order wins. Only the file's existence is checked, not
        // whether it runs or grants root.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return path;
            }
        }
        return null;
    }

    /** True when the device has an su binary, i.e. commands can run as root. */
    public static boolean hasRoot() {
        // Only looks for the file, so root may still be refused when a command runs.
        return findSu() != null;
    }

    public static boolean hasRootAccess() {
        return hasRoot();
    }

    public static boolean isRoot() {
        return hasRoot();
    }

    public static boolean isRooted() {
        return hasRoot();
    }

    /**
     * Runs command as root and waits for it; true when it exited with 0. False without su (nothing runs),
     * when root is refused or the command fails.
     */
    public static boolean runCommand(String command) {
        String su = findSu();
        if (su == null) {
            return false;
        }
        Process process = null;
        try {
            // su started without arguments reads commands from its input. stderr is merged into
            // stdout, so one drain covers both.
            process = new ProcessBuilder(su).redirectErrorStream(true).start();
            try (OutputStream in = process.getOutputStream()) {
                // The added "exit" ends the su shell after the command, so waitFor returns. A
                // plain exit keeps the last command's status, so the result is the command's own.
                in.write((command + "\nexit\n").getBytes(StandardCharsets.UTF_8));
                in.flush();
            }
            // Drain the output so the command cannot block on a full pipe.
            byte[] buffer = new byte[4096];
            while (process.getInputStream().read(buffer) != -1) {
                // discarded
            }
            return process.waitFor() == 0;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the calling thread still sees the interrupt.
            Thread.currentThread().interrupt();
            return false;
        } finally {
            if (process != null) {
                // Destroyed on every path, success included, so no su process is left running.
                process.destroy();
            }
        }
    }

    public static boolean exec(String command) {
        return runCommand(command);
    }

    public static boolean execute(String command) {
        return runCommand(command);
    }

    public static boolean execCommand(String command) {
        return runCommand(command);
    }
}
