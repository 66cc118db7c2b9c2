package se.fenlelia.durian.j.dom.node;

import java.util.Map;

public interface Element {

	/**
	 * The local name, without prefix.
	 */
	String getName();

	String getAttributeValue(String name);

	/**
	 * Prefixes declared on this element mapped to their namespace URIs; "" is the default
	 * namespace.
	 */
	Map<String, String> getPrefixMapping();

	/**
	 * First element on a path of local names such as "sequence/element"; a leading '/' starts at
	 * the root. Null when none matches.
	 */
	Element selectElement(String path);

	/**
	 * A deep copy without a parent.
	 */
	Element cloneElement();
}
