import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android build steps, run by Maven before javac (java AndroidBuild.java basedir framework-res.apk android-all.jar):
 * AAR classes onto the class paths, the libraries' and the app's resources compiled and linked with aapt2, R for the
 * app and each library package, the merged manifest, Robolectric's test_config.properties, and a view-binding class
 * for each layout whose binding class is not committed.
 */
public class AndroidBuild {
    static final String PACKAGE = "com.renvevio.app";
    static Path base, target, android, generated;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]);
        target = base.resolve("target");
        android = target.resolve("android");
        generated = target.resolve("generated-sources/android");
        Files.createDirectories(android.resolve("flat"));
        Files.createDirectories(generated);
        List<Path> libs = new ArrayList<>();
        Map<String, Path> rTexts = new TreeMap<>();
        TreeSet<String> mainAars = new TreeSet<>();
        // Main AARs are unpacked into classes and give the app's class path and resources. rTexts
        // is keyed by package, so two AARs with one package keep the R.txt of the later one in
        // sorted order.
        for (Path aar : list(target.resolve("aars/main"))) {
            mainAars.add(aar.getFileName().toString());
            Path dir = unpackAar(aar, target.resolve("classes"));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // unpackAar creates an empty R.txt when the AAR has none, so size 0 means the library
            // declares no symbols and gets no R class.
            if (Files.size(dir.resolve("R.txt")) > 0) rTexts.put(pkg, dir.resolve("R.txt"));
            if (Files.isDirectory(dir.resolve("res"))) libs.add(compileLibrary(dir));
        }
        // A test AAR that is also a main AAR is skipped, so its classes are not copied into
        // test-classes a second time.
        for (Path aar : list(target.resolve("aars/test"))) {
            if (!mainAars.contains(aar.getFileName().toString())) unpackAar(aar, target.resolve("test-classes"));
        }
        Path ext = frameworkExtension(Path.of(args[2]));
        Path manifest = mergedManifest();
        Path appFlat = android.resolve("flat/app.zip");
        // Unlike the libraries' flats, the app's resources are compiled again on every run.
        Files.deleteIfExists(appFlat);
        run("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", appFlat.toString());
        // Both -I packages are needed: framework-res gives the API 29 framework, and the extension
        // declares the newer framework resources the libraries use. --java writes the app's R,
        // which libraryRClasses then rewrites.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-I", args[1], "-I", ext.toString(),
                "--manifest", manifest.toString(), "--auto-add-overlay", "-o", android.resolve("resources.ap_").toString(),
                "--java", generated.toString(), "--output-text-symbols", android.resolve("R.txt").toString()));
        // Libraries come first and the app last, so the app's resources override a library's.
        // --auto-add-overlay lets each -R add resources as well as override them.
        for (Path lib : libs) link.addAll(List.of("-R", lib.toString()));
        link.addAll(List.of("-R", appFlat.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            link.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        run(link.toArray(new String[0]));
        // This must run after link, because it reads the R.java that aapt2 just wrote.
        libraryRClasses(rTexts);
        viewBindings();
        // Robolectric looks for this file on the test class path under com/android/tools. The
        // paths are absolute so tests find the files from any working directory.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + android.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_custom_package=" + PACKAGE + "\n");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing aars directory means there are no AARs, not an error. Sorting fixes the order
        // of the libraries, and with it the -R order.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    /** Unzips the AAR once under target/android/aar, and its classes.jar and libs/*.jar into classes. */
    static Path unpackAar(Path aar, Path classes) throws IOException {
        // Only a trailing ".aar" is removed: core-1.9.0.aar becomes core-1.9.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = android.resolve("aar").resolve(name);
        // An existing directory is reused, so the macro rewriting done to its res stays in place
        // between runs.
        if (!Files.isDirectory(dir)) unzip(Files.newInputStream(aar), dir);
        // With an R.txt always present, later steps can read it without checking.
        if (!Files.exists(dir.resolve("R.txt"))) Files.createFile(dir.resolve("R.txt"));
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        // The jars are extracted on every call. When two jars hold the same entry, the one
        // extracted later wins.
        for (Path jar : jars) unzip(Files.newInputStream(jar), classes);
        return dir;
    }

    static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the target directory are skipped. So are
                // the META-INF entries, so the jars' manifests and signatures never reach the
                // class output.
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // This copies only the current entry, since the zip stream ends at that
                    // entry's end.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // This takes the first package attribute in the file, or the empty string when there is
        // none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    /**
     * aapt2 2.19 knows no {@code <macro>} resources: each is a one-line alias, so its uses are replaced by its value
     * and the definitions dropped before the library's resources are compiled.
     */
    static Path compileLibrary(Path dir) throws IOException, InterruptedException {
        Path flat = android.resolve("flat").resolve(dir.getFileName() + ".zip");
        // A flat from an earlier run is reused. Its res has already had its macros removed.
        if (Files.exists(flat)) return flat;
        // Only definitions on one line with a plain-text value match. A macro whose value holds
        // markup is not rewritten.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        Map<String, String> macros = new LinkedHashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(dir.resolve("res"))) {
            files = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        for (Path f : files) {
            String text = Files.readString(f);
            Matcher m = macro.matcher(text);
            boolean found = false;
            while (m.find()) {
                // A later definition of the same name replaces an earlier one.
                macros.put(m.group(1), m.group(2).trim());
                found = true;
            }
            // The leading \s* in the pattern also removes the indentation before each definition.
            if (found) Files.writeString(f, m.replaceAll(""));
        }
        if (!macros.isEmpty()) {
            for (Path f : files) {
                String text = Files.readString(f);
                String fixed = text;
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    // Only uses followed by a quote (attribute value) or by < (element text) are
                    // replaced. So the macro foo never rewrites @macro/foo_bar.
                    fixed = fixed.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                            .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
                }
                if (!fixed.equals(text)) Files.writeString(f, fixed);
            }
        }
        run("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", flat.toString());
        return flat;
    }

    /**
     * The libraries use a few framework resources newer than the framework-res.apk of Debian (API 29): a small
     * package "android" declares just those, public, with their real ids read from android.R of the android-all jar.
     */
    static Path frameworkExtension(Path androidAll) throws Exception {
        Path apk = android.resolve("framework-ext.apk");
        if (Files.exists(apk)) return apk;
        TreeSet<String> attrs = new TreeSet<>(), colors = new TreeSet<>();
        // Collected: the lStar attribute, written either android:lStar or android:attr/lStar, and
        // every @android:color/system_* colour.
        Pattern use = Pattern.compile("android:(?:attr/)?(lStar)\\b|@android:color/(system_\\w+)");
        try (Stream<Path> s = Files.walk(android.resolve("aar"))) {
            for (Path f : s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).toList()) {
                Matcher m = use.matcher(Files.readString(f));
                while (m.find()) {
                    if (m.group(1) != null) attrs.add(m.group(1));
                    else colors.add(m.group(2));
                }
            }
        }
        StringBuilder values = new StringBuilder("<resources>\n");
        // With a null parent, android.R is loaded only from the android-all jar, never from the
        // class path of the running JVM.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String a : attrs) {
                values.append("<attr name=\"").append(a).append("\" format=\"float\"/>\n");
                values.append(publicId(loader, "attr", a));
            }
            for (String c : colors) {
                values.append("<color name=\"").append(c).append("\">#ff808080</color>\n");
                values.append(publicId(loader, "color", c));
            }
        }
        Path dir = android.resolve("framework-ext");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        run("aapt2", "compile", "--dir", dir.resolve("res").toString(), "-o", dir.resolve("res.zip").toString());
        // -x links with the framework package id, so the ids taken from android.R fit this
        // package.
        run("aapt2", "link", "-x", "--manifest",
                dir.resolve("AndroidManifest.xml").toString(), "-o", apk.toString(), dir.resolve("res.zip").toString());
        return apk;
    }

    static String publicId(ClassLoader loader, String type, String name) throws Exception {
        Field f = Class.forName("android.R$" + type, false, loader).getField(name);
        // The class is loaded without running its initializer. %08x gives the id as eight hex
        // digits.
        return String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, f.getInt(null));
    }

    /** The app's manifest with the placeholders filled and the tools: attributes dropped. */
    static Path mergedManifest() throws IOException {
        // ${applicationId} is the only placeholder filled. The tools: attributes are removed
        // before their namespace declaration. Only attribute names made of word characters are
        // matched.
        String text = Files.readString(base.resolve("src/main/AndroidManifest.xml"))
                .replace("${applicationId}", PACKAGE)
                .replaceAll("\\s+tools:\\w+=\"[^\"]*\"", "")
                .replaceAll("\\s+xmlns:tools=\"[^\"]*\"", "");
        Path out = android.resolve("AndroidManifest.xml");
        Files.writeString(out, text);
        return out;
    }

    /**
     * The app's R with nested classes made non-final, and for each library package an R whose nested classes extend
     * the app's, so library code finds every id under its own package with the app's values.
     */
    static void libraryRClasses(Map<String, Path> rTexts) throws IOException {
        Path appR = generated.resolve(PACKAGE.replace('.', '/')).resolve("R.java");
        // The library R classes below extend these nested classes, which a final class would not
        // allow. The inherited static fields then give each library the app's ids.
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        TreeSet<String> appTypes = new TreeSet<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) appTypes.add(m.group(1));
        for (Map.Entry<String, Path> e : rTexts.entrySet()) {
            // The app's package already has the R that aapt2 wrote, so a library with the same
            // package gets no second one.
            if (e.getKey().equals(PACKAGE)) continue;
            TreeSet<String> types = new TreeSet<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] parts = line.split(" ");
                // R.txt lines read "int id toolbar <value>" or "int[] styleable X { … }", and
                // parts[1] is the type. Only types present in the app's R are used, since each
                // needs a superclass there.
                if (parts.length > 2 && appTypes.contains(parts[1])) types.add(parts[1]);
            }
            StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (String t : types) {
                src.append("    public static class ").append(t).append(" extends ").append(PACKAGE)
                        .append(".R.").append(t).append(" {}\n");
            }
            Path out = generated.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src + "}\n");
        }
    }

    /**
     * A binding class, in the shape of the committed ones, for every layout whose binding class is not committed: a
     * field per view with an android:id, named in camelCase from the id and typed by the view's tag.
     */
    static void viewBindings() throws IOException {
        // A committed binding class always takes precedence over a generated one.
        Path committed = base.resolve("src/main/java/com/renvevio/app/databinding");
        Path out = generated.resolve("com/renvevio/app/databinding");
        Files.createDirectories(out);
        List<Path> layouts;
        try (Stream<Path> s = Files.list(base.resolve("src/main/res/layout"))) {
            layouts = s.filter(p -> p.toString().endsWith(".xml")).sorted().toList();
        }
        for (Path layout : layouts) {
            String file = layout.getFileName().toString().replace(".xml", "");
            // activity_main.xml gives ActivityMainBinding.
            String name = camel(file, true) + "Binding";
            if (Files.exists(committed.resolve(name + ".java"))) continue;
            Map<String, String> views = new LinkedHashMap<>();
            List<String> tags = new ArrayList<>();
            collectViews(layout, views, tags);
            // collectViews adds tags in document order, so the first one is the root's type.
            String rootType = tags.get(0);
            Matcher root = ELEMENT.matcher(readLayout(layout));
            // The field for the root's own id is set to the root itself.
            // ViewBindings.findChildViewById only searches the children, so it would not find the
            // root.
            Matcher rootIdMatch = ID.matcher(root.find() ? root.group(2) : "");
            String rootId = rootIdMatch.find() ? rootIdMatch.group(1) : null;
            StringBuilder s = new StringBuilder("package com.renvevio.app.databinding;\n\n"
                    + "import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n"
                    + "import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n"
                    + "import androidx.viewbinding.ViewBinding;\nimport androidx.viewbinding.ViewBindings;\n"
                    + "import com.renvevio.app.R;\n\npublic final class " + name + " implements ViewBinding {\n"
                    + "  @NonNull\n  private final " + rootType + " rootView;\n");
            for (Map.Entry<String, String> v : views.entrySet()) {
                s.append("  @NonNull\n  public final ").append(v.getValue()).append(' ').append(camel(v.getKey(), false))
                        .append(";\n");
            }
            // The cast fails at bind time if the view passed in is not of the layout root's type.
            s.append("\n  private ").append(name).append("(@NonNull View root) {\n    this.rootView = (")
                    .append(rootType).append(") root;\n");
            for (Map.Entry<String, String> v : views.entrySet()) {
                String field = camel(v.getKey(), false);
                s.append("    this.").append(field).append(" = ").append(v.getKey().equals(rootId)
                        ? "(" + v.getValue() + ") root" : "find(root, R.id." + v.getKey() + ")").append(";\n");
            }
            s.append("  }\n\n  @Override\n  @NonNull\n  public ").append(rootType).append(" getRoot() {\n"
                    + "    return rootView;\n  }\n\n  @NonNull\n  public static ").append(name)
                    .append(" inflate(@NonNull LayoutInflater inflater) {\n    return inflate(inflater, null, false);\n"
                            + "  }\n\n  @NonNull\n  public static ").append(name).append(" inflate(@NonNull LayoutInflater"
                            + " inflater, @Nullable ViewGroup parent, boolean attachToParent) {\n"
                            + "    View root = inflater.inflate(R.layout.").append(file).append(", parent, false);\n"
                            + "    if (attachToParent) {\n      parent.addView(root);\n    }\n    return bind(root);\n"
                            + "  }\n\n  @NonNull\n  public static ").append(name).append(" bind(@NonNull View rootView) {\n"
                            + "    return new ").append(name).append("(rootView);\n  }\n\n"
                            + "  private static <T extends View> T find(View root, int id) {\n"
                            + "    T view = ViewBindings.findChildViewById(root, id);\n    if (view == null) {\n"
                            + "      throw new NullPointerException(\"Missing required view with ID: \"\n"
                            + "          + root.getResources().getResourceName(id));\n    }\n    return view;\n  }\n}\n");
            Files.writeString(out.resolve(name + ".java"), s);
        }
    }

    /**
     * This matches opening and self-closing tags. Closing tags never match, because a word
     * character must follow the <.
     */
    static final Pattern ELEMENT = Pattern.compile("<([\\w.]+)((?:\\s+[\\w:]+\\s*=\\s*\"[^\"]*\")*)\\s*/?>");
    static final Pattern ID = Pattern.compile("android:id\\s*=\\s*\"@\\+?id/(\\w+)\"");
    static final Pattern INCLUDE = Pattern.compile("layout\\s*=\\s*\"@layout/(\\w+)\"");

    static String readLayout(Path layout) throws IOException {
        // Comments are removed first, so a commented-out view becomes no field.
        return Files.readString(layout).replaceAll("(?s)<!--.*?-->", "").replaceAll("<\\?.*?\\?>", "");
    }

    /** The views with an id, in document order; an {@code <include>} without id contributes its layout's views. */
    static void collectViews(Path layout, Map<String, String> views, List<String> tags) throws IOException {
        Matcher m = ELEMENT.matcher(readLayout(layout));
        while (m.find()) {
            Matcher id = ID.matcher(m.group(2)), include = INCLUDE.matcher(m.group(2));
            // An include with an id becomes one View field. An include without an id brings in the
            // views of the sibling layout file.
            if (m.group(1).equals("include") && !id.find() && include.find()) {
                collectViews(layout.resolveSibling(include.group(1) + ".xml"), views, tags);
                continue;
            }
            String type = viewClass(m.group(1));
            tags.add(type);
            // The first view with a given id wins. A repeat, for example from two includes of one
            // layout, gets no second field.
            if (id.reset().find() && !views.containsKey(id.group(1))) views.put(id.group(1), type);
        }
    }

    static String viewClass(String tag) {
        // A fully qualified tag is used as it stands.
        if (tag.contains(".")) return tag;
        return switch (tag) {
            case "View", "ViewStub", "SurfaceView", "TextureView" -> "android.view." + tag;
            case "WebView" -> "android.webkit.WebView";
            case "include", "merge", "fragment" -> "android.view.View";
            default -> "android.widget." + tag;
        };
    }

    /**
     * camel("activity_main", true) gives ActivityMain, and camel("btn_ok", false) gives btnOk.
     * Underscores are dropped, and other characters keep their case unless they follow an
     * underscore.
     */
    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            if (c == '_') {
                up = true;
            } else {
                b.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return b.toString();
    }

    static void run(String... command) throws IOException, InterruptedException {
        // aapt2's output goes to the build log. A non-zero exit stops the build.
        Process p = new ProcessBuilder(command).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", command));
    }
}
