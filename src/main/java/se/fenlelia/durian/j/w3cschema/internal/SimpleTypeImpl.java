/*
 * A simple type declaration read from its DOM element, named by its name attribute.
 */
package se.fenlelia.durian.j.w3cschema.internal;

import se.fenlelia.durian.j.dom.mutable.MutableElement;
import se.fenlelia.durian.j.dom.node.NodeFactory;
import se.fenlelia.durian.j.w3cschema.Name;
import se.fenlelia.durian.j.w3cschema.SimpleType;

public class SimpleTypeImpl extends MutableElement implements SimpleType {

	public SimpleTypeImpl(final String name, final String uri, final NodeFactory nodeFactory) {
		super(name, uri, nodeFactory);
	}

	public Name getTypeName() {
		// The name attribute may carry a prefix, which is mapped to a namespace through the root
		// schema.
		return TypeFactory.apply(this, "name").getName();
	}

}
