/*
 * Checks that a child added to getElements is placed in the node list after earlier text and is
 * adopted by the parent. It also checks that removing the child through the node list drops it
 * from the element list.
 */
package se.fenlelia.durian.j.dom.mutable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class MutableElementTest {

	@Test
	public void childListsStayInStep() {
		final MutableNodeFactory factory = new MutableNodeFactory();
		final MutableElement root = factory.createElement("root", null, null);
		// The factory ignores the parent argument, so the child is adopted only when it is added
		// below.
		final MutableElement child = factory.createElement("child", null, root);
		root.addText("text");
		root.getElements().add(child);
		assertEquals(Arrays.asList("text", child), root.getNodes());
		// An absolute path starts at the root, found by climbing from the child.
		assertSame(root, child.selectElement("/root"));
		root.getNodes().remove(child);
		assertTrue(root.getElements().isEmpty());
		assertEquals(Arrays.asList("text"), root.getNodes());
	}
}
