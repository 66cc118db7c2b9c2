/*
 * Writes an element tree as XML by recursion, passing each child the prefix mappings in scope at
 * its parent. Each element's tag takes a prefix bound to its namespace URI, and its own
 * declarations are written as xmlns attributes ahead of its ordinary attributes. Children follow
 * in node-list order, and each element always gets an explicit end tag.
 */
package se.fenlelia.durian.j.dom.serialize;

import java.util.HashMap;
import java.util.Map;

import se.fenlelia.durian.j.dom.mutable.MutableElement;

/**
 * Writes an element tree as XML text.
 */
public class Serializer {

	public static Serializer apply() {
		return new Serializer();
	}

	public String serialize(final MutableElement element) {
		final StringBuilder builder = new StringBuilder();
		write(element, new HashMap<String, String>(), builder);
		return builder.toString();
	}

	/**
	 * The element gets the prefix that its namespace URI has among the mappings in scope.
	 */
	private void write(final MutableElement element, final Map<String, String> parentScope,
			final StringBuilder builder) {
		// A copy, so declarations made on one child never reach its siblings; a child that
		// redeclares a prefix overrides the parent's binding.
		final Map<String, String> scope = new HashMap<String, String>(parentScope);
		scope.putAll(element.getPrefixMapping());
		String qualifiedName = element.getName();
		// For scope {xs -> schema URI} and an element "element" in that URI, the tag becomes
		// "xs:element". An empty prefix is never used, and a null URI matches nothing, so the bare
		// local name is kept. With several matching prefixes the last one met in iteration order
		// wins.
		for (final Map.Entry<String, String> mapping : scope.entrySet())
			if (mapping.getValue().equals(element.getUri()) && mapping.getKey().length() > 0)
				qualifiedName = mapping.getKey() + ":" + element.getName();
		builder.append('<').append(qualifiedName);
		for (final Map.Entry<String, String> mapping : element.getPrefixMapping().entrySet())
			writeAttribute(mapping.getKey().length() == 0 ? "xmlns" : "xmlns:" + mapping.getKey(),
					mapping.getValue(), builder);
		for (final Map.Entry<String, String> attribute : element.getAttributes().entrySet())
			writeAttribute(attribute.getKey(), attribute.getValue(), builder);
		// Never self-closing, so an empty element is written as an open tag followed by a close
		// tag.
		builder.append('>');
		for (final Object node : element.getNodes())
			if (node instanceof MutableElement)
				write((MutableElement) node, scope, builder);
			else
				builder.append(escape((String) node));
		builder.append("</").append(qualifiedName).append('>');
	}

	private void writeAttribute(final String name, final String value, final StringBuilder builder) {
		builder.append(' ').append(name).append("=\"").append(escape(value)).append('"');
	}

	private String escape(final String text) {
		// The ampersand is replaced first so the entities added by the later replacements are not
		// escaped again: "a&<" becomes "a&amp;&lt;".
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
