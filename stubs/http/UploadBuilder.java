package http;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Part of the small stand-in for the app's OkHttp wrapper library, which is not served by any
 * registry here; written from its callers. Uploads files: {@code build()} makes a multipart POST with
 * one part per {@link FilePart} in {@link #files} (the part's name is also its file name) and one
 * per parameter.
 */
public class UploadBuilder extends HttpRequestBuilder {

    /** The files to send, in order. */
    public final List<FilePart> files = new ArrayList<>();

    @Override
    public RequestCall build() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        for (FilePart part : files) {
            String type = URLConnection.guessContentTypeFromName(part.file.getName());
            body.addFormDataPart(part.name, part.name, RequestBody.create(part.file,
                    MediaType.parse(type == null ? "application/octet-stream" : type)));
        }
        if (files.isEmpty() && params.isEmpty()) {
            // A multipart body needs at least one part.
            return call(RequestBody.create(new byte[0], null), false);
        }
        return call(body.build(), false);
    }

    /** One file to upload under a part name. */
    public static final class FilePart {
        public final String name;
        public final File file;

        public FilePart(String name, File file) {
            this.name = name;
            this.file = file;
        }
    }
}
