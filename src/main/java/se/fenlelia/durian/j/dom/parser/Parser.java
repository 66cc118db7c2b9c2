/*
 * Reads an XML file or classpath resource with the JDK's namespace-aware DOM parser, then walks
 * the DOM from the document element down, building each element through the node factory. Both
 * public entry points reduce their source to a system-id string for one shared parse step, which
 * wraps any parse failure in an IllegalArgumentException. Each DOM element becomes a
 * MutableElement with its xmlns declarations split off as prefix mappings, its other attributes by
 * qualified name, and its element and text children in sibling order; other node kinds such as
 * comments are dropped.
 */
package se.fenlelia.durian.j.dom.parser;

import java.io.File;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

import se.fenlelia.durian.j.dom.mutable.MutableElement;
import se.fenlelia.durian.j.dom.mutable.MutableNodeFactory;

/**
 * Reads XML with the JDK's namespace-aware parser into elements built by a node factory, keeping
 * namespace declarations as prefix mappings, attributes, child elements and text.
 */
public class Parser {

	private final MutableNodeFactory nodeFactory;

	/**
	 * Package-private: callers get a Parser from ParserBuilder.build().
	 */
	Parser(final MutableNodeFactory nodeFactory) {
		this.nodeFactory = nodeFactory;
	}

	public MutableElement parse(final File file) {
		return parse(file.toURI().toString());
	}

	/**
	 * The resource is looked up on the classpath.
	 */
	public MutableElement parseResource(final String resource) {
		// getResource returns null when the class loader cannot find the name, so the check below
		// turns that into a clear error.
		final URL url = Parser.class.getClassLoader().getResource(resource);
		if (url == null)
			throw new IllegalArgumentException("No such resource: " + resource);
		return parse(url.toString());
	}

	private MutableElement parse(final String systemId) {
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness getLocalName and getNamespaceURI return null, and the xmlns
		// test below would not match.
		factory.setNamespaceAware(true);
		final Document document;
		try {
			document = factory.newDocumentBuilder().parse(systemId);
		} catch (final Exception e) {
			throw new IllegalArgumentException(e);
		}
		// The root is built with a null parent.
		return createElement(document.getDocumentElement(), null);
	}

	private MutableElement createElement(final org.w3c.dom.Element domElement, final MutableElement parent) {
		final MutableElement element = nodeFactory.createElement(domElement.getLocalName(),
				domElement.getNamespaceURI(), parent);
		final NamedNodeMap attributes = domElement.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			final Attr attribute = (Attr) attributes.item(i);
			// Declarations carry the xmlns namespace URI: xmlns="u" has no prefix and maps "" to
			// u, while xmlns:a="u" has local name "a" and maps "a" to u.
			if (XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attribute.getNamespaceURI()))
				element.getPrefixMapping().put(attribute.getPrefix() == null ? "" : attribute.getLocalName(),
						attribute.getValue());
			else
				element.getAttributes().put(attribute.getName(), attribute.getValue());
		}
		// Siblings are visited in order, so the node list keeps document order; CDATA sections are
		// Text nodes too and are kept as text.
		for (Node child = domElement.getFirstChild(); child != null; child = child.getNextSibling())
			if (child instanceof org.w3c.dom.Element)
				element.getElements().add(createElement((org.w3c.dom.Element) child, element));
			else if (child instanceof Text)
				element.addText(child.getNodeValue());
		return element;
	}
}
