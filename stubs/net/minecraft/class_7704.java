// Stand-in for ItemGroup.Entries.
package net.minecraft;

import java.util.*;

public class class_7704 {
	public final List<class_1799> stacks = new ArrayList<>();
	public void method_45421(class_1792 item) { stacks.add(new class_1799(item)); }
}
