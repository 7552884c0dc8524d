import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Mirrors src/main/java into target/src-main as symbolic links, leaving out the files that
 * tools/left-out.txt names (glob patterns relative to src/main/java, '#' starts a comment).
 * usage: java tools/Sources.java <src dir> <left-out file> <out dir>
 */
public class Sources {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]).toAbsolutePath(), out = Paths.get(args[2]);
        List<PathMatcher> leftOut = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            String glob = line.replaceAll("#.*", "").trim();
            if (!glob.isEmpty()) leftOut.add(FileSystems.getDefault().getPathMatcher("glob:" + glob));
        }
        if (Files.exists(out)) {
            try (Stream<Path> old = Files.walk(out)) {
                for (Path p : old.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        int kept = 0, skipped = 0;
        try (Stream<Path> files = Files.walk(src)) {
            for (Path file : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(file);
                if (leftOut.stream().anyMatch(m -> m.matches(rel))) { skipped++; continue; }
                Path link = out.resolve(rel.toString());
                Files.createDirectories(link.getParent());
                Files.createSymbolicLink(link, file);
                kept++;
            }
        }
        System.out.println("sources: " + kept + " compiled, " + skipped + " left out (" + args[1] + ")");
    }
}
