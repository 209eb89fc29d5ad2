// Stand-in seam (no screen or speaker exists here): everything a player would see or hear, printed one effect a line with a short tag.
package standin;

import java.io.PrintStream;

public final class Output {
    public static PrintStream out = System.out;

    public static void line(String tag, String text) {
        out.println("[" + tag + "] " + text);
        out.flush();
    }
}
