/*
 * An attribute declaration read from its DOM element. Its name and use are raw attribute values,
 * and TypeFactory turns its type attribute into a qualified name or into a type declared in the
 * same schema.
 */
package se.fenlelia.durian.j.w3cschema.internal;

import se.fenlelia.durian.j.dom.mutable.MutableElement;
import se.fenlelia.durian.j.dom.node.NodeFactory;
import se.fenlelia.durian.j.w3cschema.Attribute;
import se.fenlelia.durian.j.w3cschema.Name;
import se.fenlelia.durian.j.w3cschema.Type;

public class AttributeImpl extends MutableElement implements Attribute {

	public AttributeImpl(final String name, final String uri, final NodeFactory nodeFactory) {
		super(name, uri, nodeFactory);
	}

	public String getAttributeName() {
		return getAttributeValue("name");
	}

	public Name getTypeName() {
		return TypeFactory.apply(this, "type").getName();
	}

	public Type getType() {
		// Null when the root schema declares no complex or simple type with the local name of the
		// type.
		return TypeFactory.apply(this, "type").create();
	}

	public String getAttributeUse() {
		return getAttributeValue("use");
	}

}
