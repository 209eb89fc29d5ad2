import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Copies a source tree and rewrites every intermediary (class_/method_/field_/comp_) and SRG
 * (m_N_/f_N_) token of the game to its Mojang name, from a table of "token TAB name" lines.
 * Usage: java Remap.java <mappings.tsv> <source dir> <output dir> [source paths left out of the copy...]
 */
public class Remap {
    private static final Pattern QUALIFIED = Pattern.compile("\\bnet\\.minecraft\\.((?:class_\\d+\\.)*class_\\d+)\\b");
    private static final Pattern TOKEN = Pattern.compile("\\b(class_\\d+|method_\\d+|field_\\d+|comp_\\d+|m_\\d+_|f_\\d+_)\\b");

    public static void main(String[] args) throws IOException {
        Map<String, String> table = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[0]), StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] parts = line.split("\t");
            table.put(parts[0], parts[1]);
        }
        Path src = Path.of(args[1]);
        Path out = Path.of(args[2]);
        List<Path> files;
        try (Stream<Path> walk = Files.walk(src)) {
            List<String> leftOut = List.of(args).subList(3, args.length);
            files = walk.filter(p -> p.toString().endsWith(".java") && !leftOut.contains(src.relativize(p).toString())).toList();
        }
        for (Path file : files) {
            String text = Files.readString(file, StandardCharsets.UTF_8);
            Path target = out.resolve(src.relativize(file).toString());
            Files.createDirectories(target.getParent());
            Files.writeString(target, remap(text, table, file), StandardCharsets.UTF_8);
        }
        System.out.println("remapped " + files.size() + " files into " + out);
    }

    static String remap(String text, Map<String, String> table, Path file) {
        // A fully qualified class token (import or inline) becomes the Mojang class name.
        Matcher q = QUALIFIED.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (q.find()) {
            String path = q.group(1);
            String last = path.substring(path.lastIndexOf('.') + 1);
            q.appendReplacement(sb, Matcher.quoteReplacement(lookup(table, last, file).replace('$', '.')));
        }
        q.appendTail(sb);
        // A bare token: a class becomes its simple name, a member its Mojang name.
        Matcher t = TOKEN.matcher(sb.toString());
        StringBuilder result = new StringBuilder();
        while (t.find()) {
            String name = lookup(table, t.group(1), file);
            if (t.group(1).startsWith("class_")) name = name.substring(Math.max(name.lastIndexOf('.'), name.lastIndexOf('$')) + 1);
            t.appendReplacement(result, Matcher.quoteReplacement(name));
        }
        t.appendTail(result);
        return result.toString();
    }

    private static String lookup(Map<String, String> table, String token, Path file) {
        String name = table.get(token);
        if (name == null) throw new IllegalStateException("no mapping for " + token + " in " + file);
        return name;
    }
}
