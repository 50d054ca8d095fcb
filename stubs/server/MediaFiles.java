package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the file hosts behind the pictures, media and packages the app shows or downloads: a path ending in a
 * picture type is answered with a small solid-colour picture (the colour taken from the path, so each file differs),
 * and other file types with bytes made from the path, of a size taken from it too. Other paths are not files (null).
 */
final class MediaFiles {

    private static final Map<String, String> TYPES = Map.ofEntries(
            Map.entry("jpg", "image/jpeg"), Map.entry("jpeg", "image/jpeg"), Map.entry("png", "image/png"),
            Map.entry("webp", "image/png"), Map.entry("gif", "image/gif"), Map.entry("mp4", "video/mp4"),
            Map.entry("flv", "video/x-flv"), Map.entry("mp3", "audio/mpeg"), Map.entry("m4a", "audio/mp4"),
            Map.entry("aac", "audio/aac"), Map.entry("apk", "application/vnd.android.package-archive"),
            Map.entry("zip", "application/zip"));

    private MediaFiles() {
    }

    /** The content type of the file the URL names, or null when it names none. */
    static String type(URI url) {
        String path = url.getPath() == null ? "" : url.getPath().toLowerCase(Locale.ROOT);
        return TYPES.get(path.substring(path.lastIndexOf('.') + 1));
    }

    static byte[] body(URI url, String type) throws IOException {
        int hash = url.getPath().hashCode();
        if (type.startsWith("image/")) {
            BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 32; x++) {
                for (int y = 0; y < 32; y++) {
                    image.setRGB(x, y, hash & 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, type.endsWith("jpeg") ? "jpg" : type.substring(6), out);
            return out.toByteArray();
        }
        byte[] name = url.getPath().getBytes();
        byte[] body = new byte[16 * 1024 + Math.floorMod(hash, 16 * 1024)];
        for (int i = 0; i < body.length; i++) {
            body[i] = name[i % name.length];
        }
        return body;
    }
}
