/*
 * A node factory that turns schema element names into the schema implementation classes and leaves
 * any other name to MutableNodeFactory. Each node it makes gets this factory, so nodes created
 * later are typed the same way, such as the sequence added when inheritance is flattened.
 */
package se.fenlelia.durian.j.w3cschema.internal;

import se.fenlelia.durian.j.dom.mutable.MutableElement;
import se.fenlelia.durian.j.dom.mutable.MutableNodeFactory;
import se.fenlelia.durian.j.dom.node.Element;

public class ElementFactory extends MutableNodeFactory {

	@Override
	public MutableElement createElement(final String name, final String uri, final Element parent) {
		// Names are matched exactly and case-sensitively, and the parent is passed on only to the
		// fallback.
		if ("attribute".equals(name))
			return new AttributeImpl(name, uri, this);
		else if ("complexContent".equals(name))
			return new ComplexContentImpl(name, uri, this);
		else if ("complexType".equals(name))
			return new ComplexTypeImpl(name, uri, this);
		else if ("element".equals(name))
			return new ElementImpl(name, uri, this);
		else if ("extension".equals(name))
			return new ExtensionImpl(name, uri, this);
		else if ("include".equals(name))
			return new IncludeImpl(name, uri, this);
		else if ("schema".equals(name))
			return new SchemaImpl(name, uri, this);
		else if ("sequence".equals(name))
			return new SeqenceImpl(name, uri, this);
		else if ("simpleType".equals(name))
			return new SimpleTypeImpl(name, uri, this);
		else
			return super.createElement(name, uri, parent);
	}
}
