// Stand-in for Text.
package net.minecraft;

import java.util.*;

public class class_2561 {
	public static final Map<String, String> LANGUAGE = new HashMap<>();
	private String text;
	private class_2561(String text) { this.text = text; }
	public static class_2561 method_43471(String key) { return new class_2561(LANGUAGE.getOrDefault(key, key)); }
	public static class_2561 method_43470(String string) { return new class_2561(string); }
	/**
	 * Formatting is ignored here, unlike Minecraft, which applies the style.
	 */
	public class_2561 method_27692(class_124 formatting) { return this; }
	public class_2561 method_27695(class_124... formattings) { return this; }
	public class_2561 method_10852(class_2561 sibling) { text += sibling; return this; }
	public String toString() { return text; }
}
