/*
 * Turns the project's AAR dependencies and resources into what javac and Robolectric need, in one
 * run of main. Each AAR listed in target/aars-all.txt is unpacked once under target/aar. Its class
 * jars go into target/classes, or into target/test-classes when the AAR is absent from
 * aars-runtime.txt, and runtime libraries also add rewritten res folders and assets. A single aapt
 * run then links the app's resources with these, writing R sources and a text symbol table, and
 * each library's own R class is regenerated from that table. The static base and target are set
 * first in main and read by the helpers.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before javac (the Android Gradle plugin's work, done with Debian's aapt):
 * unpacks the AAR libraries, puts their classes on the class path, links the app's resources with
 * theirs into target/resources.ap_, writes R for the app and each library, and tells Robolectric
 * where the manifest and the linked resources are.
 * Usage: java tools/BuildAndroid.java <project dir> <framework-res.apk>
 */
public class BuildAndroid {
    /**
     * Both are set at the start of main; classpath reads target, so no helper may run before that.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        // Each file holds AAR paths joined by the platform path separator; an AAR found only in
        // the full list counts as a test dependency.
        List<Path> runtime = classpath("aars-runtime.txt");
        List<Path> all = classpath("aars-all.txt");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path resDirs = target.resolve("aar-res"), assets = target.resolve("assets");
        List<String[]> libs = new ArrayList<>(); // {package, R.txt}
        List<String> resArgs = new ArrayList<>();
        for (Path aar : all) {
            boolean test = !runtime.contains(aar);
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            // An AAR that is already unpacked is left as it is, so a changed AAR with the same
            // file name keeps its old contents until its target/aar folder is removed.
            if (!Files.exists(dir)) unzip(Files.newInputStream(aar), dir, null);
            Path jar = dir.resolve("classes.jar");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(jar)) jars.add(jar);
            if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
            // Passing the library name extracts only .class entries and applies that library's
            // patches; test-only libraries stop here and add no resources, assets or R class.
            for (Path j : jars) unzip(Files.newInputStream(j), test ? testClasses : classes, name);
            if (test) continue;
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                Path fixed = resDirs.resolve(name);
                fixResources(res, fixed);
                // Each library's rewritten res folder becomes its own -S, added after the app's
                // own -S in the aapt command.
                resArgs.add("-S");
                resArgs.add(fixed.toString());
            }
            // Library assets merge into one folder; the app's are copied after all of them, so an
            // app file replaces a library file with the same path.
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), assets);
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(dir.resolve("AndroidManifest.xml")));
            // The first package attribute in the manifest names the library's R class; a library
            // without a package or an R.txt gets no R class.
            if (m.find() && Files.exists(dir.resolve("R.txt"))) libs.add(new String[]{m.group(1), dir.resolve("R.txt").toString()});
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);
        // Makes sure the -A folder exists even when no assets were found.
        Files.createDirectories(assets);

        Path gen = target.resolve("generated-sources/r"), symbols = target.resolve("r-symbols");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -m puts R.java under package folders in gen, -I links against the framework resources,
        // --extra-packages also writes an R for com.ixvador.uilibrary, and the symbol table goes
        // to r-symbols/R.txt.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-S", base.resolve("src/main/res").toString()));
        cmd.addAll(resArgs);
        cmd.addAll(List.of("-A", assets.toString(), "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--extra-packages", "com.ixvador.uilibrary", "--output-text-symbols", symbols.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> ids = new HashMap<>();
        // A line reads type, kind, name and value, as in "int string app_name 0x7f0c0001";
        // splitting into at most four keeps an int[] value with spaces whole.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            ids.put(f[1] + " " + f[2], f[3]);
        }
        // These two packages already have an R from aapt; add returning false also skips a package
        // that appears twice among the libraries.
        Set<String> done = new HashSet<>(List.of("com.example.miaoyin", "com.ixvador.uilibrary"));
        for (String[] lib : libs) {
            if (!done.add(lib[0])) continue;
            writeLibraryR(lib[0], Paths.get(lib[1]), ids, gen);
        }

        // Robolectric loads this file from the test class path to find the manifest, the linked
        // resource package and the app's package.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, ("android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.example.miaoyin\n").getBytes(StandardCharsets.UTF_8));
    }

    static List<Path> classpath(String file) throws IOException {
        String s = read(target.resolve(file)).trim();
        // An empty file gives an empty list instead of a list holding one empty path.
        if (s.isEmpty()) return new ArrayList<>();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    /** Unpacks a zip; with a library name, only classes, patched as that library needs. */
    static void unzip(InputStream in, Path to, String library) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // With no library name, as for the AAR itself, every file entry is written;
                // directory entries are skipped because parent folders are created for each file.
                if (e.isDirectory() || library != null && !e.getName().endsWith(".class")) continue;
                Path out = to.resolve(e.getName()).normalize();
                // An entry whose name resolves outside the destination, such as one starting with
                // ../, is skipped.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                byte[] data = zip.readAllBytes();
                if (library != null && library.startsWith("vlayout")) data = renameSupport(data);
                // Byte 7 is the low byte of the class file's major version; version 50 lets the
                // JVM fall back to the older verifier, which needs no stack map frames.
                if (library != null && library.startsWith("wechat-sdk")) data[7] = 50; // no stack maps: old verifier
                Files.write(out, data);
            }
        }
    }

    /**
     * Order matters: ViewCompat is matched before the general v4/view/ prefix, so
     * android/support/v4/view/ViewCompat becomes androidx/core/view/ViewCompat, while
     * android/support/v4/view/ViewPager becomes androidx/viewpager/widget/ViewPager.
     */
    static final String[][] SUPPORT = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/", "androidx/viewpager/widget/"},
            {"android/support/v7/widget/", "androidx/recyclerview/widget/"}};

    /** Rewrites the android.support names in a class file's constant pool to their androidx names. */
    static byte[] renameSupport(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // Copies the magic number, then the minor and major versions, unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The count is one more than the number of pool slots, which are numbered from 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                case 1:
                    // Only Utf8 entries hold names; the replacement works on substrings, so
                    // descriptors such as Landroid/support/v7/widget/RecyclerView; change too, and
                    // writeUTF writes the new length prefix.
                    String s = in.readUTF();
                    for (String[] r : SUPPORT) s = s.replace(r[0], r[1]);
                    out.writeUTF(s);
                    continue;
                // Long and Double hold 8 bytes and take two pool slots, hence the extra i++.
                case 5: case 6: size = 8; i++; break;
                // Integer, Float, the field and method refs, NameAndType and the two dynamic kinds
                // hold 4 bytes; MethodHandle holds 3, and the remaining tags hold a 2-byte index.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                default: size = 2;
            }
            byte[] b = new byte[size];
            in.readFully(b);
            out.write(b);
        }
        // Everything after the pool refers to entries only by index, so it is copied unchanged.
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Captures the attribute name and the child element of an inline aapt:attr block; DOTALL lets
     * the child span lines, and the lazy match stops at the first closing tag.
     */
    static final Pattern INLINE = Pattern.compile("<aapt:attr name=\"([^\"]+)\">\\s*(.*?)\\s*</aapt:attr>", Pattern.DOTALL);
    /**
     * A start tag that does not close itself; it is used to find the element that owns an inline
     * attribute.
     */
    static final Pattern START_TAG = Pattern.compile("<[a-zA-Z][^>]*?(?<!/)>");

    /** Copies a library's res/, rewriting what only aapt2 accepts into what aapt accepts. */
    static void fixResources(Path res, Path fixed) throws IOException {
        copyTree(res, fixed);
        try (Stream<Path> s = Files.walk(fixed)) {
            for (Path p : s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String dir = p.getParent().getFileName().toString(), original = read(p), text = original;
                if (dir.startsWith("values")) {
                    // ids become <item type="id"> elements, and the format of an android:
                    // attribute is dropped, whether it comes after or before the name.
                    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                }
                // Changing @id/ to @+id/ declares any id the layout uses that is not defined
                // elsewhere.
                if (dir.startsWith("layout")) text = text.replace("\"@id/", "\"@+id/");
                String file = p.getFileName().toString().replace(".xml", "");
                // Each pass removes the first inline block that is left, so n numbers the blocks
                // in document order within the file.
                for (int n = 0; ; n++) {
                    Matcher m = INLINE.matcher(text);
                    if (!m.find()) break;
                    boolean anim = m.group(1).equals("android:animation");
                    // For example, in avd.xml, <target android:name="a"><aapt:attr
                    // name="android:animation"><objectAnimator .../></aapt:attr></target> writes
                    // animator/avd__0.xml and becomes <target android:name="a"
                    // android:animation="@animator/avd__0"></target>.
                    String name = file + "__" + n, type = anim ? "animator" : "drawable";
                    // The extracted element becomes the root of its own file, so the android
                    // namespace is declared on its first tag.
                    String child = m.group(2).replaceFirst("(<[a-zA-Z][\\w-]*)",
                            "$1 xmlns:android=\"http://schemas.android.com/apk/res/android\"");
                    Path out = fixed.resolve(type).resolve(name + ".xml");
                    Files.createDirectories(out.getParent());
                    Files.write(out, child.getBytes(StandardCharsets.UTF_8));
                    Matcher t = START_TAG.matcher(text.substring(0, m.start()));
                    int end = -1;
                    while (t.find()) end = t.end() - 1;
                    text = text.substring(0, end) + " " + m.group(1) + "=\"@" + type + "/" + name + "\"" + text.substring(end, m.start()) + text.substring(m.end());
                }
                if (!text.equals(original)) Files.write(p, text.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** A library's R: the symbols of its R.txt with the ids the app's link gave them (0 if gone). */
    static void writeLibraryR(String pkg, Path rTxt, Map<String, String> ids, Path gen) throws IOException {
        // A TreeMap sorts the nested classes by resource kind; inside each kind, lines keep their
        // R.txt order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            // A symbol the app's link did not produce gets 0, or an empty array for int[] symbols,
            // so code that refers to it still compiles.
            String value = ids.getOrDefault(f[1] + " " + f[2], f[0].equals("int[]") ? "{ }" : "0");
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, body) -> src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
        src.append("}\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, src.toString().getBytes(StandardCharsets.UTF_8));
    }
}
