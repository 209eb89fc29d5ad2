package net.selreren.bloodmoon;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.Output;
import standin.Start;

/**
 * Runs a start as a player would: typed lines in, printed lines out. Each test class runs in a
 * JVM of its own (surefire does not reuse forks), so one class boots one game.
 */
public final class Game {
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private final Start start;
	private final Path world;

	public Game(String loader) throws Exception {
		this(loader, Files.createTempDirectory("bloodmoon-world"));
	}

	public Game(String loader, Path world) throws Exception {
		this.world = world;
		Output.out = new PrintStream(printed, true, StandardCharsets.UTF_8);
		start = new Start(loader, world);
	}

	public Start start() {
		return start;
	}

	public Path world() {
		return world;
	}

	/** Types the lines and returns what was printed meanwhile. */
	public List<String> run(String... lines) {
		int from = printed.size();
		for (String line : lines) start.input(line);
		byte[] all = printed.toByteArray();
		String text = new String(all, from, all.length - from, StandardCharsets.UTF_8);
		return text.isEmpty() ? List.of() : Arrays.asList(text.split("\n"));
	}

	/** Runs the start command in a process of its own on the world folder, with the lines as its input. */
	public static List<String> runProcess(String loader, Path world, String... lines) throws IOException, InterruptedException {
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-javaagent:" + Path.of("../stubs/target/stubs.jar").toAbsolutePath() + "=bloodmoon.mixins.json",
				"-cp", classPath, "standin.Start", loader, world.toString())
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		process.getOutputStream().write(String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
		process.getOutputStream().close();
		List<String> out = new ArrayList<>(Arrays.asList(new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n")));
		process.waitFor(60, TimeUnit.SECONDS);
		return out;
	}

	public static boolean has(List<String> lines, String text) {
		return lines.stream().anyMatch(l -> l.contains(text));
	}

	public static long count(List<String> lines, String text) {
		return lines.stream().filter(l -> l.contains(text)).count();
	}
}
