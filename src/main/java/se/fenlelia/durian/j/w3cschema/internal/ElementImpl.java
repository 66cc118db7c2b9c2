/*
 * An element declaration read from its DOM element. Its name and occurrence bounds are raw
 * attribute strings, and its type attribute goes through TypeFactory.
 */
package se.fenlelia.durian.j.w3cschema.internal;

import java.util.List;

import se.fenlelia.durian.j.dom.mutable.MutableElement;
import se.fenlelia.durian.j.dom.node.NodeFactory;
import se.fenlelia.durian.j.w3cschema.Attribute;
import se.fenlelia.durian.j.w3cschema.Element;
import se.fenlelia.durian.j.w3cschema.Name;
import se.fenlelia.durian.j.w3cschema.Sequence;
import se.fenlelia.durian.j.w3cschema.Type;

public class ElementImpl extends MutableElement implements Element {

	public ElementImpl(final String name, final String uri, final NodeFactory nodeFactory) {
		super(name, uri, nodeFactory);
	}

	public String getElementName() {
		return getAttributeValue("name");
	}

	public Name getTypeName() {
		return TypeFactory.apply(this, "type").getName();
	}

	public String getElementMinOccurs() {
		// Returned as written; no default is applied here.
		return getAttributeValue("minOccurs");
	}

	public String getElementMaxOccurs() {
		return getAttributeValue("maxOccurs");
	}

	public Sequence getSequence() {
		// The sequence among this element's own children, not the sequence of a type named by its
		// type attribute.
		return (Sequence) getElementByName("sequence");
	}

	public Iterable<Attribute> getElementAttributes() {
		final List result = getElementsByName("attribute");
		return result;
	}

	public Type getType() {
		// Looks up the local name of the type attribute among the root schema's complex types,
		// then among its simple types; null if neither holds it.
		return TypeFactory.apply(this, "type").create();
	}

}
