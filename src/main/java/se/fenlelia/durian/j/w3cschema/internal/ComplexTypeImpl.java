/*
 * A complex type declaration read from its DOM element. Its name comes from the name attribute,
 * and its elements, attributes and base are read from its children by name or by path.
 */
package se.fenlelia.durian.j.w3cschema.internal;

import java.util.List;

import se.fenlelia.durian.j.dom.mutable.MutableElement;
import se.fenlelia.durian.j.dom.node.NodeFactory;
import se.fenlelia.durian.j.w3cschema.Attribute;
import se.fenlelia.durian.j.w3cschema.ComplexContent;
import se.fenlelia.durian.j.w3cschema.ComplexType;
import se.fenlelia.durian.j.w3cschema.Element;
import se.fenlelia.durian.j.w3cschema.Extension;
import se.fenlelia.durian.j.w3cschema.Name;
import se.fenlelia.durian.j.w3cschema.Sequence;
import se.fenlelia.durian.j.w3cschema.Type;

public class ComplexTypeImpl extends MutableElement implements ComplexType {

	public ComplexTypeImpl(final String name, final String uri, final NodeFactory nodeFactory) {
		super(name, uri, nodeFactory);
	}

	public Name getTypeName() {
		// Uses the name attribute, not type, because this node declares the type; any prefix is
		// mapped to a namespace through the root schema.
		return TypeFactory.apply(this, "name").getName();
	}

	public Type getBaseType() {
		// Only an extension directly under complexContent counts; a type without one has no base
		// and gets null.
		final Extension extension = (Extension) selectElement("complexContent/extension");
		if (extension != null)
			return extension.getBaseType();
		return null;
	}

	public Sequence getSequence() {
		return (Sequence) getElementByName("sequence");
	}

	public ComplexContent getComplexContent() {
		return (ComplexContent) getElementByName("complexContent");
	}

	public Iterable<Attribute> getComplexTypeAttributes() {
		// The raw list is returned as an Iterable of Attribute; its entries are AttributeImpl when
		// ElementFactory built them.
		final List result = getElementsByName("attribute");
		return result;
	}

	@Override
	public String toString() {
		return "ComplexTypeImpl [getTypeName()=" + getTypeName() + "]";
	}

	public Iterable<Element> selectAllElements() {
		// Reads only the direct children of the sequence, so elements inherited through
		// complexContent appear only after the schema has flattened inheritance.
		final List result = selectElements("sequence/element");
		return result;
	}

}
